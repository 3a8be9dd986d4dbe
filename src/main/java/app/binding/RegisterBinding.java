/*
 * Declares view handles and a navigation callback for the registration layout, with static
 * factories that inflate R.layout.fragment_register or bind to a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor and implements setCallback, whose handler the
 * subclass's tap handling calls.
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

import com.wu.lan.ui.fragment.login.RegisterFragment;
import com.wu.zx.R;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView backButton;

  /**
   * Null is allowed and makes taps do nothing in the subclass. setCallback also notifies
   * observers, which a direct write to this public field skips.
   */
  @Bindable
  public RegisterFragment.RegisterNavigationHandler callback;

  /**
   * The subclass passes _localFieldCount as 0, since this layout observes no child objects.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitButton, EditText accountInput, EditText codeInput, EditText passwordInput,
      EditText confirmPasswordInput, TextView sendCodeButton, TextView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.sendCodeButton = sendCodeButton;
    this.backButton = backButton;
  }

  public abstract void setCallback(@Nullable RegisterFragment.RegisterNavigationHandler callback);

  @Nullable
  public RegisterFragment.RegisterNavigationHandler getCallback() {
    return callback;
  }

  /**
   * Delegates with the default component, which is null unless DataBindingUtil.setDefaultComponent
   * was called.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @Deprecated
  public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is given explicitly, so view should be the root of a fragment_register
    // inflation.
    return (RegisterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_register);
  }
}
