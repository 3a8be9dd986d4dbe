package com.ble.fitble.exception;

/**
 * Stand-in for com.ble.fitble's BleException (the BLE library no registry serves): a failed
 * BLE operation, with a code and a description.
 */
public class BleException {
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
