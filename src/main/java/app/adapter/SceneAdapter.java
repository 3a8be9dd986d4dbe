/*
 * Shows scenes as a list of named buttons and gives the checked scene a different background.
 * setItems takes the caller's list and redraws it. A tap, when a listener is set, leaves only the
 * tapped scene checked in that list and then passes the position and the list to the listener. The
 * adapter does not redraw after a tap, so the new background appears only after the list is
 * rebound.
 */
package app.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.lan.been.SceneItemBean;
import com.wu.zx.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.binding.SceneItemBinding;

public class SceneAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Starts empty; setItems replaces it with the caller's list by reference, and a null list
     * renders nothing.
     */
    public List<SceneItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;


    public SceneAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SceneItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SceneItemBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.scene_item_layout, parent, false);
        return new SceneViewHolder(itemLayoutBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        SceneItemBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);

        SceneItemBean item = items.get(position);
        viewBinding.itemNameText.setText(item.getItemName());

        // Both branches set a background, so a recycled row never keeps the look of the scene it
        // showed before.
        if (item.isItemCheck()) {
            viewBinding.itemNameText.setBackgroundResource(R.mipmap.scenes_item_bg4);
        } else {
            viewBinding.itemNameText.setBackgroundResource(R.mipmap.scenes_item_bg3);
        }

        // Only the name text responds to taps, not the rest of the row.
        viewBinding.itemNameText.setOnClickListener(v -> {
            onItemClicked(item,position,v);
        });
    }

    /**
     * With no listener set, the tap is ignored and the check flags stay unchanged.
     */
    private void onItemClicked(SceneItemBean showItem,int position,View view) {
        if (listener != null) {
            // Only the clicked item stays checked
            for (int i = 0; i < items.size(); i++) {
                // Compares by identity; for example, with three scenes and the second one tapped,
                // the flags become false, true, false.
                if (items.get(i) == showItem){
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

    public static class SceneViewHolder extends RecyclerView.ViewHolder {
        public SceneViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<SceneItemBean> items);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
