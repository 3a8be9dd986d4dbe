/*
 * Exposes the single item-name TextView of scene_item_layout. Instances are created by inflating
 * that layout or by wrapping an already inflated view. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with scene_item_layout, followed by a
 * cast to this type. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class SceneItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemNameText;

    /**
     * Only the one view field is set here; the local field count is passed through to the library.
     */
    public SceneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView itemNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNameText = itemNameText;
    }

    @NonNull
    public static SceneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SceneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_item_layout, null, false, component);
    }

    @NonNull
    public static SceneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item is not added
        // to it; with true, it is added at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SceneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_item_layout, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view that is already inflated, without inflating it again.
     */
    public static SceneItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SceneItemBinding) ViewDataBinding.bind(component, view, R.layout.scene_item_layout);
    }
}
