package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Base type for set_permissions_dialog_layout: a title, a message and two buttons. No variables
 * are declared.
 */
public abstract class SetPermissionsDialogLayoutBinding extends ViewDataBinding {
  @Annotations.NonNull
  public final TextView cancelButton;

  @Annotations.NonNull
  public final TextView nextButton;

  @Annotations.NonNull
  public final TextView tipContent;

  @Annotations.NonNull
  public final TextView tipTitle;

  public SetPermissionsDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView nextButton, TextView tipContent,
      TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.tipContent = tipContent;
    this.tipTitle = tipTitle;
  }

  /**
   * This overload uses DataBindingUtil's default component. The deprecated overloads take one
   * explicitly.
   */
  @Annotations.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Annotations.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable Object component) {
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_permissions_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @Annotations.NonNull
  public static SetPermissionsDialogLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable Object component) {
    // This always inflates with no parent and unattached, so the caller has to add the root view
    // itself.
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_permissions_dialog_layout, null, false, component);
  }

  public static SetPermissionsDialogLayoutBinding bind(@Annotations.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so the view passed has to come from set_permissions_dialog_layout.
   */
  @Deprecated
  public static SetPermissionsDialogLayoutBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable Object component) {
    return (SetPermissionsDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.set_permissions_dialog_layout);
  }
}
