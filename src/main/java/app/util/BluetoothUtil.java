/*
 * Opens either the Bluetooth settings screen or the system prompt to switch Bluetooth on, both
 * through one helper that starts the intent from the application.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;

import com.normerex.library.base.BaseApp;

/**
 * Sends the user to the system to turn Bluetooth on: its settings page, or the system's request
 * to enable it. Started from the application, so in a new task.
 */
public class BluetoothUtil {

    public static void openBluetoothSettings() {
        start(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public static void openBluetooth() {
        start(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    private static void start(Intent intent) {
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.instance.startActivity(intent);
    }
}
