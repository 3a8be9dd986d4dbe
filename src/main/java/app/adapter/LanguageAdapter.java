/*
 * Lists app languages by name and marks the checked one with a blue tick image; the quick-adapter
 * base class calls convert for each row it binds.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wu.lan.been.LanguageBeanData;
import com.wu.zx.R;

import java.util.List;

@SuppressLint("MissingPermission")
public class LanguageAdapter extends BaseQuickAdapter<LanguageBeanData, BaseViewHolder> {
    public LanguageAdapter(@Nullable List<LanguageBeanData> data) {
        super(R.layout.search_language_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LanguageBeanData item) {
        // A null or empty name shows as the literal text NULL.
        holder.setText(R.id.tvName, TextUtils.isEmpty(item.getName()) ? "NULL" : item.getName());
        if (item.getCheck()) {
            holder.setImageResource(R.id.iv_choose, R.mipmap.ic_choose_blue);
        }else {
            // Resource id 0 clears the image, so a recycled row does not keep a tick from an
            // earlier language.
            holder.setImageResource(R.id.iv_choose, 0);
        }
    }
}
