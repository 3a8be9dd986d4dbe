/*
 * Constructing an instance parses a fixed advertising payload with ScanRecord.parseFromBytes and
 * logs the parsed record and each manufacturer-specific data entry in hex; nothing is kept on the
 * object.
 */
package app.util;

import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

import app.bytes.BitUtils;

public class BleScanDemo {
    public BleScanDemo() {
        byte[] arr1 = {2, 1, 6, 24, -1, 22, 97, 40, 61, 111, 121, 55, 36, 0, 0, 0, 0, 57, 65, 48, 49, 48, 48, 84, 48, 53,
                0, -36, 17, 9, 67, 90, 45, 84, 48, 53, 95, 83, 111, 119, 121, 40, 66, 76, 69, 41, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0};
        BitUtils.toHexString(arr1).toLowerCase();

        ScanRecord scanRecordUtil = ScanRecord.parseFromBytes(arr1);
        Logger.log("onLeScan---scanRecordUtil ---888:" + scanRecordUtil.toString() + " ManufacturerSpecificData: ");
        // Entries are keyed by manufacturer ID and hold raw byte arrays, hence the cast in the
        // loop below.
        SparseArray manufacturerSpecificData = scanRecordUtil.getManufacturerSpecificData();
        Logger.log("onLeScan---scanRecordUtil ---777:" + manufacturerSpecificData.size());
        for (int i = 0; i < manufacturerSpecificData.size(); i++) {
            Logger.log("onLeScan---scanRecordUtil ---999:" + BitUtils.toHexString((byte[]) manufacturerSpecificData.valueAt(i)));
        }
    }
}
