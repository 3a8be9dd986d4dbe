/*
 * Six hearing bands from 250 Hz to 6 kHz plus FREQ_INVALID, each mapped to an index 0 to 5 (or
 * -1). The index selects the label, the real frequency and the neighbouring band. valueOf(int) is
 * the shared index lookup: next and prev go through it, and out-of-range indexes become
 * FREQ_INVALID.
 */
package com.jalritro.fittingaid.model;

import androidx.annotation.NonNull;

public enum Freq {
    FREQ_250Hz(0),
    FREQ_500Hz(1),
    FREQ_1000Hz(2),
    FREQ_2000Hz(3),
    FREQ_4000Hz(4),
    FREQ_6000Hz(5),
    FREQ_INVALID(-1);

    /**
     * Indexed by value, so only the six bands with values 0 to 5 have a label.
     */
    private final String[] strings = {"250Hz", "500Hz", "1KHz", "2KHz", "4KHz", "6KHz"};

    private final int value;

    Freq(int value) {
        this.value = value;
    }

    @NonNull
    public String toString() {
        return strings[this.value];
    }

    public int value() {
        return value;
    }

    /**
     * Stops at FREQ_6000Hz instead of wrapping around. FREQ_INVALID has value -1, so -1 + 1 = 0
     * gives FREQ_250Hz.
     */
    public static Freq next(Freq freq) {
        if (freq != FREQ_6000Hz) {
            return valueOf(freq.value() + 1);
        }
        return freq;
    }

    /**
     * Counts the real bands only, not FREQ_INVALID.
     */
    public static int size(){
        return 6;
    }

    /**
     * Stops at FREQ_250Hz. FREQ_INVALID gives -1 - 1 = -2, which valueOf maps back to
     * FREQ_INVALID.
     */
    public static Freq prev(Freq freq) {
        if (freq != FREQ_250Hz) {
            return valueOf(freq.value() - 1);
        }
        return freq;
    }

    /**
     * Overloads the built-in valueOf(String) with a lookup by index.
     */
    public static Freq valueOf(int i) {
        switch (i) {
            case 0:
                return FREQ_250Hz;
            case 1:
                return FREQ_500Hz;
            case 2:
                return FREQ_1000Hz;
            case 3:
                return FREQ_2000Hz;
            case 4:
                return FREQ_4000Hz;
            case 5:
                return FREQ_6000Hz;
            default:
                return FREQ_INVALID;
        }
    }

    /**
     * Returns the frequency in Hz. FREQ_INVALID falls to the default and gives 125.
     */
    public int toReal() {
        switch (this.value) {
            case 0:
                return 250;
            case 1:
                return 500;
            case 2:
                return 1000;
            case 3:
                return 2000;
            case 4:
                return 4000;
            case 5:
                return 6000;
            default:
                return 125;
        }
    }
}
