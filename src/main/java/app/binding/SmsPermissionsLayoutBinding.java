/*
 * Exposes the three text views of the sms_permissions_layout layout as typed fields. This binding
 * has no variables or handlers. inflate builds the layout and bind wraps a view that already
 * exists. Each overload without a component argument uses DataBindingUtil's default component and
 * passes it on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class SmsPermissionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView tipContentView;

  @NonNull
  public final TextView tipTitleView;

  /**
   * The views arrive already located by the subclass, in the order confirm, content, title.
   */
  public SmsPermissionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmView, TextView tipContentView,
      TextView tipTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmView = confirmView;
    this.tipContentView = tipContentView;
    this.tipTitleView = tipTitleView;
  }

  @NonNull
  public static SmsPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmsPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no effect and the view stays detached.
    return ViewDataBinding.<SmsPermissionsLayoutBinding>inflateInternal(inflater, R.layout.sms_permissions_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmsPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmsPermissionsLayoutBinding>inflateInternal(inflater, R.layout.sms_permissions_layout, null, false, component);
  }

  public static SmsPermissionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsPermissionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to sms_permissions_layout for this cast to succeed.
    return (SmsPermissionsLayoutBinding)bind(component, view, R.layout.sms_permissions_layout);
  }
}
