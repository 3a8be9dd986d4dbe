package data;

/**
 * Common base of the replies that describe the device itself (battery, DSP information,
 * firmware version).
 */
public class DeviceData {
}
