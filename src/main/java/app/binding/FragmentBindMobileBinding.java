/*
 * Declares the views and the bindable click handler of the fragment_bind_mobile layout, and offers
 * static inflate and bind entry points. Each overload without a component fills in
 * DataBindingUtil's default component and calls a deprecated overload, which hands the layout id
 * to ViewDataBinding. FragmentBindMobileBindingImpl fills the fields from its bindings array and
 * supplies setListener.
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

import com.wu.lan.ui.fragment.login.BindMobileFragment;
import com.wu.zx.R;

public abstract class FragmentBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText smsCodeInput;

  /**
   * Click handler that the subclass reads at tap time. Change it through setListener so the change
   * is announced; writing the field directly skips that.
   */
  @Bindable
  public BindMobileFragment.ClickHandler listener;

  /**
   * Each view arrives already located and is stored unchanged. The subclass constructor picks the
   * views out of its bindings array in this parameter order.
   */
  public FragmentBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, IncludeToolbarBinding toolbar, EditText mobileInput,
      TextView submitButton, EditText smsCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.mobileInput = mobileInput;
    this.submitButton = submitButton;
    this.smsCodeInput = smsCodeInput;
  }

  /**
   * FragmentBindMobileBindingImpl stores the handler, sets dirty bit 0x2 and notifies property id
   * 1.
   */
  public abstract void setListener(@Nullable BindMobileFragment.ClickHandler listener);

  @Nullable
  public BindMobileFragment.ClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentBindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, null, false, component);
  }

  public static FragmentBindMobileBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindMobileBinding)bind(component, view, R.layout.fragment_bind_mobile);
  }
}
