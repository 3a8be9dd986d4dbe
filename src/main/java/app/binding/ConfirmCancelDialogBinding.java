/*
 * Holds typed references to the five TextViews of the confirm_cancle_dialog_layout layout: a
 * cancel button, a confirm button and three tip texts. It also offers static factories that
 * inflate that layout or attach to an existing view. Overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one. Every path reaches
 * inflateInternal or bind with the confirm_cancle_dialog_layout id and casts the result to this
 * type. A subclass such as TipConfirmDialogBinding locates the views and passes them in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class ConfirmCancelDialogBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView confirmButton;

  @androidx.annotation.NonNull
  public final TextView tipText1;

  @androidx.annotation.NonNull
  public final TextView tipText2;

  @androidx.annotation.NonNull
  public final TextView tipText3;

  /**
   * All five parameters are TextViews, so the order cancel, confirm, tip 1, tip 2, tip 3 is the
   * only thing that keeps them apart. TipConfirmDialogBinding relies on it by passing slots 4, 5,
   * 1, 2, 3.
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

  @androidx.annotation.NonNull
  public static ConfirmCancelDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ConfirmCancelDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ConfirmCancelDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast succeeds only when the library's binding for this layout extends
    // ConfirmCancelDialogBinding; otherwise it throws ClassCastException.
    return ((ConfirmCancelDialogBinding)inflateInternal(inflater, R.layout.confirm_cancle_dialog_layout, root, attachToRoot, component));
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ConfirmCancelDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null parent and attachToRoot false, the dialog's root view is returned detached,
    // ready for the caller to set as dialog content.
    return ((ConfirmCancelDialogBinding)inflateInternal(inflater, R.layout.confirm_cancle_dialog_layout, null, false, component));
  }

  public static ConfirmCancelDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmCancelDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects which binding the library builds for the given view.
    return (ConfirmCancelDialogBinding)bind(component, view, R.layout.confirm_cancle_dialog_layout);
  }
}
