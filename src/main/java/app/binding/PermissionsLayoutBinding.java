/*
 * Typed handle to the permissions layout, which has a title and content text, an agreement
 * CheckBox and several text views including agree and unagree, with no variables or included
 * layouts. The constructor stores views chosen by the subclass. Each static factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.permissions_layout, and fills in
 * DataBindingUtil's default component when the caller gives none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class PermissionsLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView agree;

    @androidx.annotation.NonNull
    public final TextView agree1;

    @androidx.annotation.NonNull
    public final CheckBox agreementCheck;

    @androidx.annotation.NonNull
    public final TextView agreement2;

    @androidx.annotation.NonNull
    public final TextView textView2;

    @androidx.annotation.NonNull
    public final TextView tipContent;

    @androidx.annotation.NonNull
    public final TextView tipTitle;

    @androidx.annotation.NonNull
    public final TextView unagree;

    /**
     * Views arrive already cast, and some field names differ from their layout ids. For example,
     * agreementCheck is the view with id agreement1Check, and agree1 is the one with id
     * agreement1, as the subclass maps them.
     */
    public PermissionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView agree, TextView agree1, CheckBox agreementCheck, TextView agreement2,
            TextView textView2, TextView tipContent, TextView tipTitle, TextView unagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agree1 = agree1;
        this.agreementCheck = agreementCheck;
        this.agreement2 = agreement2;
        this.textView2 = textView2;
        this.tipContent = tipContent;
        this.tipTitle = tipTitle;
        this.unagree = unagree;
    }

    @androidx.annotation.NonNull
    public static PermissionsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent by passing the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PermissionsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and fills in only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PermissionsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, and
        // the binding's root is the newly inflated layout.
        return (PermissionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permissions_layout, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PermissionsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same inflation, with a null parent and no attaching.
        return (PermissionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permissions_layout, null, false, component);
    }

    public static PermissionsLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing permissions_layout view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionsLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.permissions_layout.
        return (PermissionsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.permissions_layout);
    }
}
