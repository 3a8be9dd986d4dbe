/*
 * Gives typed access to the views of the account-cancellation fragment layout, which has a text
 * button and an included toolbar binding. Each static inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_account_cancellation, and that call produces the concrete subclass. Callers
 * that pass no component get DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class AccountCancellationBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView button;

    @androidx.annotation.NonNull
    public final IncludeToolbarBinding toolbar;

    /**
     * Receives views the subclass has already located. _localFieldCount is passed through to
     * ViewDataBinding as the number of observed local fields.
     */
    public AccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView button, IncludeToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static AccountCancellationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AccountCancellationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and fills in only the default component. With
        // attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountCancellationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        // A different layout id here would end in a ClassCastException.
        return (AccountCancellationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_cancellation, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountCancellationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return (AccountCancellationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_cancellation, null, false, component);
    }

    public static AccountCancellationBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view tree that is already inflated. The view is expected to be the root of
        // fragment_account_cancellation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountCancellationBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        return (AccountCancellationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_account_cancellation);
    }
}
