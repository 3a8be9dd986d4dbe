package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Base for confirm_cancle_dialog_layout: cancel and confirm TextViews plus three tip TextViews.
 */
public abstract class ConfirmCancelDialogBinding extends ViewDataBinding {
  @Annotations.NonNull
  public final TextView cancelButton;

  @Annotations.NonNull
  public final TextView confirmButton;

  @Annotations.NonNull
  public final TextView tipText1;

  @Annotations.NonNull
  public final TextView tipText2;

  @Annotations.NonNull
  public final TextView tipText3;

  /**
   * Subclasses pass views in exactly this order: cancel, confirm, then tips 1 to 3. Swapping two
   * TextViews compiles but binds the wrong view.
   */
  public ConfirmCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView tipText1, TextView tipText2,
      TextView tipText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tipText1 = tipText1;
    this.tipText2 = tipText2;
    this.tipText3 = tipText3;
  }

  @Annotations.NonNull
  public static ConfirmCancelDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static ConfirmCancelDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  @Deprecated
  public static ConfirmCancelDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    // The cast holds only while R.layout.confirm_cancle_dialog_layout maps to a subclass of this
    // type.
    return ((ConfirmCancelDialogBinding)inflateInternal(inflater, R.layout.confirm_cancle_dialog_layout, root, attachToRoot, component));
  }

  @Annotations.NonNull
  @Deprecated
  public static ConfirmCancelDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // No parent and no attach, so the caller places the root view itself.
    return ((ConfirmCancelDialogBinding)inflateInternal(inflater, R.layout.confirm_cancle_dialog_layout, null, false, component));
  }

  public static ConfirmCancelDialogBinding bind(@Annotations.NonNull View view) {
    // Uses the default component. The cast expects a view inflated from
    // confirm_cancle_dialog_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmCancelDialogBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    return (ConfirmCancelDialogBinding)bind(component, view, R.layout.confirm_cancle_dialog_layout);
  }
}
