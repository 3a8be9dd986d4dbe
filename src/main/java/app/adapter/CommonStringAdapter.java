/*
 * Shows an array of strings as a clickable list and reports each tap to a single listener, passing
 * the index and the text. setItems swaps the array and redraws every row. A tap made before any
 * listener is registered is dropped.
 */
package app.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

import org.jetbrains.annotations.NotNull;
import app.binding.CommonLayoutBinding;

public class CommonStringAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; while it is null the list shows no rows.
     */
    public String[] items;

    public Context context;

    public CommonStringAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_layout, parent, false);
        return new StringViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        CommonLayoutBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);
        viewBinding.title.setText(items[position]);
        // The handler captures the position at bind time, which stays in step with the array
        // because setItems rebinds every row.
        viewBinding.rootLayout.setOnClickListener(v -> {
            onItemClicked(position,v);
        });
    }

    /**
     * Reads the string from the current array at the captured position, so the listener gets the
     * text that is shown in that row.
     */
    private void onItemClicked(int position,View v) {
        if (listener != null) {
            listener.onItemClick(position,items[position]);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public StringViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItems(String[] strings) {
        this.items = strings;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later setOnClickListener replaces it, and null stops click
     * reporting.
     */
    public OnItemClickListener listener;
    public interface OnItemClickListener  {
        void onItemClick(int index,String item);
    }

    public void setOnClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
