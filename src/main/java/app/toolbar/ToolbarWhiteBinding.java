/*
 * Data-binding class for the white toolbar layout R.layout.too1bar_white, exposing its five views
 * as final fields. The static factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. They use DataBindingUtil's default component when none
 * is given.
 */
package app.toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normerex.library.R;

public abstract class ToolbarWhiteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView ivMore;
    /**
     * Despite its name, this field holds the layout's LinearLayout passed to the constructor, not
     * the View given to ViewDataBinding.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * The last argument becomes tvTitle, and the flag is passed to ViewDataBinding unchanged.
     */
    public ToolbarWhiteBinding(Object object, View root, int flag, ImageView close, ImageView ivMore, LinearLayout layout, TextView tvMore, TextView textView) {
        super(object, root, flag);
        this.close = close;
        this.ivMore = ivMore;
        this.root = layout;
        this.tvMore = tvMore;
        this.tvTitle = textView;
    }

    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b) {
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.too1bar_white, null, false, object);
    }

    @Deprecated
    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean root, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.too1bar_white, viewGroup, root, object);
    }

    public static ToolbarWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarWhiteBinding bind(@NonNull View view, @Nullable Object object) {
        // Casts the generic binding returned for this layout id to this type.
        return (ToolbarWhiteBinding) ViewDataBinding.bind(object, view, R.layout.too1bar_white);
    }
}
