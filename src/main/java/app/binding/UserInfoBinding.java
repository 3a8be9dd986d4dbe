/*
 * Exposes the submit button, the included toolbar, the two gender radio buttons and the age and
 * name inputs of the fragment_user_info layout as typed fields. Callers get an instance from
 * inflate, which builds the layout, or from bind, which wraps an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  /**
   * This is the included toolbar's own binding, not a view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RadioButton manRadio;

  @NonNull
  public final RadioButton womanRadio;

  @NonNull
  public final EditText ageInput;

  @NonNull
  public final EditText nameInput;

  /**
   * _localFieldCount sizes the base class's observed-field list. The remaining arguments are the
   * views already located in the layout.
   */
  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitButton, IncludeToolbarBinding toolbar, RadioButton manRadio,
      RadioButton womanRadio, EditText ageInput, EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.manRadio = manRadio;
    this.womanRadio = womanRadio;
    this.ageInput = ageInput;
    this.nameInput = nameInput;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is fragment_user_info, and the result type is inferred from the return
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast unless the view was inflated from fragment_user_info.
    return (UserInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_info);
  }
}
