/*
 * Holds typed references to the four TextViews of set_permissions_dialog_layout: title, content,
 * cancel and next. It declares no bindable variables. The static inflate and bind overloads fill
 * in DataBindingUtil's default component when none is given. They then hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class SetPermissionsDialogLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id cancel.
   */
  @androidx.annotation.NonNull
  public final TextView cancelButton;

  /**
   * The subclass fills this from the view with id next.
   */
  @androidx.annotation.NonNull
  public final TextView nextButton;

  @androidx.annotation.NonNull
  public final TextView tipContent;

  @androidx.annotation.NonNull
  public final TextView tipTitle;

  /**
   * Called only from a subclass. The parameter order decides which slot lands in which field, so
   * reordering it changes the mapping.
   */
  public SetPermissionsDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView nextButton, TextView tipContent,
      TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.tipContent = tipContent;
    this.tipTitle = tipTitle;
  }

  @androidx.annotation.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component. If root is null, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds as long as the runtime maps this layout to a subclass of this type.
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_permissions_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_permissions_dialog_layout, null, false, component);
  }

  public static SetPermissionsDialogLayoutBinding bind(@androidx.annotation.NonNull View view) {
    // Expects the root of this dialog layout, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPermissionsDialogLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.set_permissions_dialog_layout);
  }
}
