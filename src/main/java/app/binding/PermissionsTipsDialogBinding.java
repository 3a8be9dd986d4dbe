/*
 * Declares the four TextViews of the permissions_tips_dialog layout (title, content, reject and
 * confirm) and provides inflate and bind entry points. It declares no bindable variable and no
 * setter. Each overload without a component passes DataBindingUtil's default component to a
 * deprecated overload, which gives the layout id to ViewDataBinding.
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

public abstract class PermissionsTipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  /**
   * The views are stored as given; the subclass takes each one from its bindings array by slot.
   */
  public PermissionsTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView rejectButton, TextView contentText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rejectButton = rejectButton;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static PermissionsTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionsTipsDialogBinding>inflateInternal(inflater, R.layout.permissions_tips_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached.
    return ViewDataBinding.<PermissionsTipsDialogBinding>inflateInternal(inflater, R.layout.permissions_tips_dialog, null, false, component);
  }

  public static PermissionsTipsDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionsTipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionsTipsDialogBinding)bind(component, view, R.layout.permissions_tips_dialog);
  }
}
