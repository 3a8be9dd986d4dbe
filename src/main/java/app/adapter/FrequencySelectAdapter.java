/*
 * Shows audiogram frequencies as selectable labels ending in Hz and highlights the checked one.
 * The caller passes the list and a colour flag through setItems. A tap, when a listener is set,
 * marks the tapped item as the only checked one in that shared list and then hands the position
 * and the list to the listener. The adapter calls notifyDataSetChanged only in setItems, so after
 * a tap the new highlight appears only once the list is rebound.
 */
package app.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.binding.AudiogramLayoutBinding;

import com.wu.lan.been.AudiogramItemBean;
import com.wu.zx.R;

import java.util.ArrayList;
import java.util.List;

public class FrequencySelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AudiogramItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public FrequencySelectAdapter(Context context) {
        this.context = context;
    }
    public int mode = 0;
    /**
     * When true, the checked label gets the blue background; when false, it gets the yellow one.
     */
    public boolean useBlue = false;

    public void setItems(List<AudiogramItemBean> items,boolean is) {
        this.items = items;
        this.useBlue = is;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FrequencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudiogramLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audiogram_layout, parent, false);
        return new FrequencyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        AudiogramLayoutBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);
        AudiogramItemBean item = items.get(position);
        // For example, a frequency of 1000 is shown as 1000Hz.
        viewBinding.textLabel.setText(item.getFrequency() + "Hz");
        if (item.isItemCheck()) {
            viewBinding.textLabel.setTextColor(context.getResources().getColor(R.color.white));
            if (useBlue){
                viewBinding.textLabel.setBackground(context.getResources().getDrawable(R.drawable.blue_bg1));
            }else {
                viewBinding.textLabel.setBackground(context.getResources().getDrawable(R.drawable.yellow_bg1));
            }
        } else {
            // Clearing the background and setting grey text resets a recycled cell that was last
            // bound as checked.
            viewBinding.textLabel.setBackground(null);
            viewBinding.textLabel.setTextColor(context.getResources().getColor(R.color.color_88898A));
        }

        // The lambda captures the item and position from this bind, so they refer to the list as
        // it was when the row was last bound.
        viewBinding.constraintRoot.setOnClickListener(v -> {
            onItemClicked(item,position,v);
        });

    }

    /**
     * When no listener is set, the tap does nothing and the check flags stay as they were.
     */
    private void onItemClicked(AudiogramItemBean item,int position,View view) {
        if (listener != null) {
            // Only the clicked item stays checked
            for (int i = 0; i < items.size(); i++) {
                // Matching uses object identity, so an equal but separate copy is not treated as
                // the tapped item; the flags change in place in the caller's list.
                if (items.get(i) == item){
                    items.get(i).setItemCheck(true);
                }else{
                    items.get(i).setItemCheck(false);
                }
            }

            listener.onItemClick(position,items);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class FrequencyViewHolder extends RecyclerView.ViewHolder {


        public FrequencyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<AudiogramItemBean> items);
    }

    public void setOnClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
