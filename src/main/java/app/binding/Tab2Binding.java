/*
 * Holds typed references to the avatar, the text views and the three LinearLayout containers of
 * the fragment_tab2 layout, together with a bindable MenuClickListener. Instances are built by
 * inflating that layout or by wrapping an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with fragment_tab2 and casts to this
 * type. When no component is given, DataBindingUtil.getDefaultComponent() is used. The listener is
 * read through getCallback, but changes go through the abstract setCallback, so a subclass decides
 * how the rebind is scheduled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.main.Tab2Fragment;
import com.wu.zx.R;

public abstract class Tab2Binding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final TextView detailText;
    /**
     * Null until setCallback runs; getCallback returns it as it is, so callers must handle null.
     */
    @Bindable
    public Tab2Fragment.MenuClickListener mCallback;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout thirdContainer;

    /**
     * Views arrive in a different order from the field declarations below; each parameter is
     * assigned to the field of the same name, so keep callers in this parameter order.
     */
    public Tab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                       ImageView avatarView, TextView nameText, TextView subtitleText, LinearLayout firstContainer,
                       LinearLayout secondContainer, TextView statusText, LinearLayout thirdContainer,
                       TextView detailText, TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.avatarView = avatarView;
        this.firstContainer = firstContainer;
        this.footerText = footerText;
        this.secondContainer = secondContainer;
        this.detailText = detailText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.thirdContainer = thirdContainer;
    }

    @NonNull
    public static Tab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Tab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached and keeps no layout parameters from a
        // parent.
        return (Tab2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab2, null, false, component);
    }

    /**
     * Declared without a body, so each implementation chooses how the listener is stored and when
     * the views are bound again.
     */
    public abstract void setCallback(@Nullable Tab2Fragment.MenuClickListener callback);

    @Nullable
    public Tab2Fragment.MenuClickListener getCallback() {
        return mCallback;
    }

    @NonNull
    public static Tab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is only measured against root's layout parameters and
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Tab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Tab2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab2, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from fragment_tab2 and casts the binding found or created for
     * it to this type.
     */
    public static Tab2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Tab2Binding bind(@NonNull View view, @Nullable Object component) {
        return (Tab2Binding) ViewDataBinding.bind(component, view, R.layout.fragment_tab2);
    }
}
