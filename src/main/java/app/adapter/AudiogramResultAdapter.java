/*
 * Shows a row of audiogram results, one cell per item, with the frequency as its label and the
 * volume as its value. The caller supplies the list and a colour flag through setItems, and can
 * set a minimum cell width through setItemWidth; each of these calls redraws every cell. Binding
 * reads the data-binding object that onCreateViewHolder attached to the inflated view, so cells
 * must come from this adapter. The colour flag picks blue or the right-ear colour for every value
 * and for the labels of checked items, while unchecked labels turn grey.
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
import app.binding.AudiogramItemLayoutBinding;

import com.wu.lan.been.AudiogramItemBean;
import com.wu.zx.R;

import java.util.ArrayList;
import java.util.List;

public class AudiogramResultAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AudiogramItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;
    public int unusedIndex = 0;
    /**
     * Minimum width in pixels given to each cell's layout; 0 sets no minimum, so the layout keeps
     * its own width.
     */
    public int itemWidth = 0;
    /**
     * True selects the blue palette; false selects the right-ear colour.
     */
    public boolean useBlue = false;
    public AudiogramResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and does not copy it; a null list renders no cells.
     */
    public void setItems(List<AudiogramItemBean> items,boolean is) {
        this.items = items;
        this.useBlue = is;
        notifyDataSetChanged();
    }

    public void setItemWidth(int width){
        this.itemWidth = width;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudiogramItemLayoutBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audiogram_item_layout, parent, false);
        return new ResultViewHolder(itemLayoutBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The binding was attached by DataBindingUtil.inflate in onCreateViewHolder; a view made
        // anywhere else would return null here.
        AudiogramItemLayoutBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);

        AudiogramItemBean item = items.get(position);
        viewBinding.itemLayout.setMinimumWidth(itemWidth);
        viewBinding.itemName.setText(item.getFrequency());
        // Concatenating with an empty string turns the volume into a String before it is passed to
        // setText.
        viewBinding.itemValue.setText(item.getVolume() + "");

        if (useBlue){
            viewBinding.itemValue.setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            viewBinding.itemValue.setTextColor(context.getResources().getColor(R.color.color_right_ear));
        }

        if (item.isItemCheck()) {
            if (useBlue){
                viewBinding.itemName.setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                viewBinding.itemName.setTextColor(context.getResources().getColor(R.color.color_right_ear));
            }
        } else {
            // Unchecked labels also lose any background, so a recycled cell does not carry one
            // over.
            viewBinding.itemName.setBackground(null);
            viewBinding.itemName.setTextColor(context.getResources().getColor(R.color.color_88898A));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public ResultViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<AudiogramItemBean> items);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
