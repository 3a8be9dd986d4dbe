/*
 * An eagerly created singleton with no state of its own; refresh only forwards to the shared
 * BleManager's cancelScan.
 */
package helper;

import com.ble.fitble.BleManager;

/**
 * Run by the managers right after a connect starts: a scan still running would compete with
 * the connection, so it is stopped.
 */
public class BleHelper {
    private static final BleHelper INSTANCE = new BleHelper();

    public static BleHelper getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        BleManager.getInstance().cancelScan();
    }
}
