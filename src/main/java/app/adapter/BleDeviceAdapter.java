/*
 * Lists Bluetooth devices found by a scan, filling the search item layout with each device's name
 * and MAC address; the quick-adapter base class calls convert once for each row it binds.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import com.ble.fitble.data.BleDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wu.zx.R;

import java.util.List;

/**
 * Suppresses lint's Bluetooth permission check for the whole class, which covers the getName call
 * below.
 */
@SuppressLint("MissingPermission")
public class BleDeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public BleDeviceAdapter(@Nullable List<BleDevice> data) {
        super(R.layout.search_device_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BleDevice item) {
        BluetoothDevice bluetoothDevice = item.getDevice();
        if (bluetoothDevice != null) {
            // A null or empty name or address shows as the literal text NULL; an entry with no
            // BluetoothDevice leaves both fields unfilled.
            holder.setText(R.id.tvDeviceName, TextUtils.isEmpty(bluetoothDevice.getName()) ? "NULL" : bluetoothDevice.getName());
            holder.setText(R.id.tvDeviceMac, TextUtils.isEmpty(bluetoothDevice.getAddress()) ? "NULL" : bluetoothDevice.getAddress());
            item.getRssi();
        }
    }

}
