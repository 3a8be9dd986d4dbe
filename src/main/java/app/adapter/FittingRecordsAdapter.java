/*
 * Lists fitting records, each showing its time and a coloured tag for the ear that was fitted. The
 * delete view is registered as a child click target, so the base adapter passes taps on it to
 * whatever child click listener the caller sets. Tag strings are read through the application
 * instance rather than the row's context.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.library.base.BaseApp;
import com.wu.lan.been.FittingRecordsData;
import com.wu.zx.R;

import java.util.List;

@SuppressLint("MissingPermission")
public class FittingRecordsAdapter extends BaseQuickAdapter<FittingRecordsData.Data.Record, BaseViewHolder> {
    public FittingRecordsAdapter(@Nullable List<FittingRecordsData.Data.Record> data) {
        super(R.layout.fitting_records_item, data);
        // Without this registration, taps on the delete view would not reach the base adapter's
        // child click callback.
        addChildClickViewIds(R.id.delete);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FittingRecordsData.Data.Record item) {
        if (item != null) {
            holder.setText(R.id.time, item.getFittingTime());
            // Codes 1, 2 and 3 mean right ear, left ear and both ears, and each code has its own
            // background; any other code sets neither text nor background on the tag.
            switch (item.getFittingObject()) {
                case 1:
                    holder.setText(R.id.connectionStatus2, BaseApp.instance.getString(R.string.right_ear));
                    holder.setBackgroundResource(R.id.connectionStatus2, R.drawable.yellow_bg2);
                    break;
                case 2:
                    holder.setText(R.id.connectionStatus2, BaseApp.instance.getString(R.string.left_ear));
                    holder.setBackgroundResource(R.id.connectionStatus2, R.drawable.blue_bg2);
                    break;
                case 3:
                    holder.setText(R.id.connectionStatus2, BaseApp.instance.getString(R.string.binaural));
                    holder.setBackgroundResource(R.id.connectionStatus2, R.drawable.green_bg2);
                    break;
            }
        }
    }
}
