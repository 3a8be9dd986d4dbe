/*
 * Declares the twelve views and the bindable navigation handler of the fragment_login layout, and
 * offers inflate and bind entry points. Each overload without a component passes DataBindingUtil's
 * default component to a deprecated overload, which gives the layout id to ViewDataBinding.
 * FragmentLoginBindingImpl fills the fields from its bindings array and supplies setListener.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.login.LoginFragment;
import com.wu.zx.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final CheckBox agreement1Check;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final LinearLayout otherMethod;

  @NonNull
  public final TextView forgetPw;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView smsLogin;

  @NonNull
  public final TextView quickLogin;

  /**
   * Handler that the subclass calls with a navigation code when a clickable view is tapped. Change
   * it through setListener so that observers are notified.
   */
  @Bindable
  public LoginFragment.LoginNavigationHandler listener;

  /**
   * The parameter order fixes which bindings slot the subclass passes for each field. Adding or
   * reordering a view means changing both constructors together.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1, CheckBox agreement1Check, TextView agreement2, TextView loginButton,
      TextView registerText, EditText loginAccount, EditText loginPassword,
      LinearLayout otherMethod, TextView forgetPw, TextView textView2, TextView smsLogin,
      TextView quickLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreement1Check = agreement1Check;
    this.agreement2 = agreement2;
    this.loginButton = loginButton;
    this.registerText = registerText;
    this.loginAccount = loginAccount;
    this.loginPassword = loginPassword;
    this.otherMethod = otherMethod;
    this.forgetPw = forgetPw;
    this.textView2 = textView2;
    this.smsLogin = smsLogin;
    this.quickLogin = quickLogin;
  }

  /**
   * FragmentLoginBindingImpl stores the handler, sets dirty bit 0x1 and notifies property id 1.
   */
  public abstract void setListener(@Nullable LoginFragment.LoginNavigationHandler listener);

  @Nullable
  public LoginFragment.LoginNavigationHandler getListener() {
    return listener;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only path that takes a parent. The other inflate paths reach inflateInternal with a null
    // parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and has no parent layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps an existing fragment_login view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
