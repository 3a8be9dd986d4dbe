package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Base binding for the account cancellation layout, exposing the button and the included toolbar
 * binding. The Impl subclass supplies the slot mapping.
 */
public abstract class AccountCancellationBinding extends ViewDataBinding {
    @Annotations.NonNull
    public final TextView button;

    @Annotations.NonNull
    public final IncludeToolbarBinding toolbar;

    public AccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView button, IncludeToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
    }

    @Annotations.NonNull
    public static AccountCancellationBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        // Uses the default binding component, as the three-argument overload also does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Annotations.NonNull
    public static AccountCancellationBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Annotations.NonNull
    public static AccountCancellationBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
            @Annotations.Nullable2 Object component) {
        // The cast throws ClassCastException if the layout resource yields a different binding
        // class.
        return (AccountCancellationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_cancellation, root, attachToRoot, component);
    }

    @Deprecated
    @Annotations.NonNull
    public static AccountCancellationBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 Object component) {
        return (AccountCancellationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_cancellation, null, false, component);
    }

    /**
     * Binds an already inflated view of the account cancellation layout rather than inflating a
     * new one.
     */
    public static AccountCancellationBinding bind(@Annotations.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountCancellationBinding bind(@Annotations.NonNull View view,
            @Annotations.Nullable2 Object component) {
        return (AccountCancellationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_account_cancellation);
    }
}
