/*
 * Fields are public and unchecked; firstByte and secondByte are ints but stand for single bytes.
 */
package config;

/**
 * The device configuration CommandBuilder.setDeviceConfig sends (00 E2): two bytes, then six
 * 32-bit words.
 */
public class DeviceConfig {
    public int firstByte;
    public int secondByte;
    public int firstWord;
    public int secondWord;
    public int thirdWord;
    public int fourthWord;
    public int fifthWord;
    public int sixthWord;
}
