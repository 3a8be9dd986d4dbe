/*
 * Declares the fields of the user-agreement layout, namely the included toolbar binding and a
 * WebView, along with the bindable DialogCallback mFragment and static inflate and bind entry
 * points for R.layout.fragment_user_agreement. setFragment is abstract so the concrete binding
 * decides what a change does, while getFragment reads the field directly. Inflate overloads
 * without a component supply DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.personal.UserAgreementFragment;
import com.wu.zx.R;

public abstract class FragmentUserAgreementBinding extends ViewDataBinding {
    /**
     * Bindable property id 1, set through setFragment or setVariable with id 1.
     */
    @Bindable
    public UserAgreementFragment.DialogCallback mFragment;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final WebView webView;

    /**
     * The concrete binding passes 1 as the local field count, for the toolbar, then the mapped
     * toolbar and WebView in that order.
     */
    public FragmentUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           IncludeToolbarBinding toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Implementations decide whether storing a new callback also triggers a rebind.
     */
    public abstract void setFragment(@Nullable UserAgreementFragment.DialogCallback Fragment);

    @Nullable
    public UserAgreementFragment.DialogCallback getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_agreement, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_agreement, null, false,
                component);
    }

    public static FragmentUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserAgreementBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The cast depends on the view having been inflated from fragment_user_agreement.
        return (FragmentUserAgreementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user_agreement);
    }
}
