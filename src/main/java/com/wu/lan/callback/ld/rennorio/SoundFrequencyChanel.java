/*
 * Names the seven test frequencies from 125 to 8000 Hz, with each constant holding its hertz
 * value. It offers lookups from hertz to constant and from constant to position.
 */
package com.wu.lan.callback.ld.rennorio;

public enum SoundFrequencyChanel {

    /**
     * 125
     */
    Level1(125),
    /**
     * 250
     */
    Level2(250),
    /**
     * 500
     */
    Level3(500),
    /**
     * 1000
     */
    Level4(1000),
    /**
     * 2000
     */
    Level5(2000),
    /**
     * 4000
     */
    Level6(4000),
    /**
     * 8000
     */
    Level7(8000);

    private final int value;

    SoundFrequencyChanel(int value) {
        this.value = value;
    }


    /**
     * This is an instance method, so it is called on any constant. Frequencies outside the seven
     * listed, such as 750, return null.
     */
    public SoundFrequencyChanel getFrequencyChannel(int frequency) {
        switch (frequency) {
            case 125:
                return Level1;
            case 250:
                return Level2;
            case 500:
                return Level3;
            case 1000:
                return Level4;
            case 2000:
                return Level5;
            case 4000:
                return Level6;
            case 8000:
                return Level7;
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    /**
     * Gives the zero-based position, which matches declaration order (Level4 gives 3). A null
     * argument throws NullPointerException at the switch.
     */
    public int getIndex(SoundFrequencyChanel frequencyChanel) {
        switch (frequencyChanel) {
            case Level1:
                return 0;
            case Level2:
                return 1;
            case Level3:
                return 2;
            case Level4:
                return 3;
            case Level5:
                return 4;
            case Level6:
                return 5;
            case Level7:
                return 6;
        }
        return 0;
    }
}
