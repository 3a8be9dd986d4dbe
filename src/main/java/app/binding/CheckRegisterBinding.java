/*
 * Holds typed references to the checkbox and two text views of the fragment_check_register layout,
 * plus a bindable click handler. Its static factories either inflate that layout or attach to a
 * view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, and the
 * result is cast to this type. The handler can only be changed through the abstract setCallback,
 * so the subclass decides how the change is scheduled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.login.CheckRegisterFragment;
import com.wu.zx.R;

public abstract class CheckRegisterBinding extends ViewDataBinding {

    /**
     * Null is allowed; the subclass reads it when a click happens, so with no handler set a click
     * does nothing.
     */
    @Bindable
    public CheckRegisterFragment.ClickHandler mCallback;
    @NonNull
    public final CheckBox agreementCheck;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView submitText;

    public CheckRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CheckBox agreementCheck, TextView agreementText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.submitText = submitText;
    }

    @NonNull
    public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component so callers need no component argument; with a
        // null parent the inflated root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CheckRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_register, null, false, component);
    }

    /**
     * Declared without a body so the implementing class stores the handler and raises its own
     * dirty flag.
     */
    public abstract void setCallback(@Nullable CheckRegisterFragment.ClickHandler callback);

    @Nullable
    public CheckRegisterFragment.ClickHandler getCallback() {
        return mCallback;
    }

    @NonNull
    public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_register, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view instead of inflating one; the view is expected to come from
     * fragment_check_register, since the result is cast to this type.
     */
    public static CheckRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckRegisterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_check_register);
    }
}
