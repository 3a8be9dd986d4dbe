/*
 * Holds typed references for fragment_forget_login_pw: a send button, four EditTexts (account,
 * code, password and password confirmation) and a back button. It also holds a bindable callback
 * of type ForgetLoginPwFragment.ClickHandler. The callback setter is abstract, so a subclass must
 * store the value and schedule the rebinding, while getCallback only returns the field. Static
 * factories fill in DataBindingUtil's default component when none is given, and they end in
 * inflateInternal or bind with the fragment_forget_login_pw id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.login.ForgetLoginPwFragment;
import com.wu.zx.R;

public abstract class ForgetLoginPwBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView backButton;

  /**
   * The field stays null until setCallback is called, so getCallback may return null.
   */
  @Bindable
  public ForgetLoginPwFragment.ClickHandler callback;

  public ForgetLoginPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendButton, EditText accountInput, EditText codeInput, EditText passwordInput,
      EditText confirmPasswordInput, TextView backButton) {
    // The local field count comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.backButton = backButton;
  }

  /**
   * Implementations must assign the callback field themselves, because getCallback reads that
   * field directly.
   */
  public abstract void setCallback(@Nullable ForgetLoginPwFragment.ClickHandler callback);

  @Nullable
  public ForgetLoginPwFragment.ClickHandler getCallback() {
    return callback;
  }

  @NonNull
  public static ForgetLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetLoginPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ForgetLoginPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is written because inflateInternal is generic and its return type is inferred from
    // this method; if the built binding has another type, the implicit cast throws
    // ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_login_pw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ForgetLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the fragment's root view detached, so the
    // caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_login_pw, null, false, component);
  }

  @Deprecated
  public static ForgetLoginPwBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_forget_login_pw id selects which binding the library builds for the existing
    // view.
    return (ForgetLoginPwBinding)ViewDataBinding.bind(component, view, R.layout.fragment_forget_login_pw);
  }
}
