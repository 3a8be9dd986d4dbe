/*
 * Lists the user's bound devices, showing each model name, MAC address and connection state, along
 * with an action button. The action button is registered for child clicks so taps on it reach the
 * caller's child click listener. The button reads unbind for a connected device and connect for
 * one that is not connected.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wu.lan.been.MineDeviceData;
import com.wu.zx.R;

import app.util.Logger;

import java.util.Arrays;
import java.util.List;

import tc.LocaleHelper;

@SuppressLint("MissingPermission")
public class MineDeviceAdapter extends BaseQuickAdapter<MineDeviceData.Data, BaseViewHolder> {
    public MineDeviceAdapter(@Nullable List<MineDeviceData.Data> data) {
        super(R.layout.mine_device_item, data);
        addChildClickViewIds(R.id.connectionStatus2);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MineDeviceData.Data item) {

        // This result is only written to the log and does not change how the row is drawn.
        boolean isChinese = LocaleHelper.getAppLocale(getContext()).getLanguage() == "zh";
        Logger.logTag("MineDeviceItemAdapter", "app语言---isChinese: "+isChinese);

        if (item != null) {
            // A model such as "A,B" shows only the text before the first comma, here A; a model
            // with no comma is shown whole.
            if (item.getModel().contains(",")) {
                String[] strings = item.getModel().split(",");
                List<String> text = Arrays.asList(strings);
                holder.setText(R.id.deviceName, text.get(0));
            } else {
                holder.setText(R.id.deviceName, item.getModel());
            }
            holder.setText(R.id.deviceMac, item.getMac());

            // State 2 means connected and state 0 means not connected; any other value sets
            // neither status view nor the button.
            if (item.isConnected()==2) {

                holder.setBackgroundResource(R.id.connectionStatus, R.mipmap.tab2_image4);
                holder.setTextColor(R.id.connectionStatus, getContext().getColor(R.color.color_2565FA));
                holder.setText(R.id.connectionStatus, getContext().getString(R.string.connected));

                holder.setText(R.id.connectionStatus2, getContext().getString(R.string.unbind));
                holder.setBackgroundResource(R.id.connectionStatus2, R.drawable.blue_bg1);

            } else if (item.isConnected()==0){
                holder.setBackgroundResource(R.id.connectionStatus, R.mipmap.tab2_image3);
                holder.setTextColor(R.id.connectionStatus, getContext().getColor(R.color.white));
                holder.setText(R.id.connectionStatus, getContext().getString(R.string.not_connected));

                holder.setText(R.id.connectionStatus2, getContext().getString(R.string.connect));
                holder.setBackgroundResource(R.id.connectionStatus2, R.drawable.yellow_bg3);
            }
        }
    }
}
