/*
 * Holds typed references to the cancel, confirm, tipContent and tipTitle text views of
 * dialog_layout. Its static methods create an instance either by inflating that resource or by
 * attaching to a view tree already built from it. Every overload that lacks a component argument
 * fetches DataBindingUtil's default component and chains into a deprecated form, and only those
 * deprecated forms call ViewDataBinding. The four fields are final, so a subclass constructor sets
 * them once and they never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final TextView tipContent;

  @androidx.annotation.NonNull
  public final TextView tipTitle;

  /**
   * Forwards the component, root view and count of observed local fields to ViewDataBinding, then
   * stores the views in parameter order: cancel, confirm, tipContent, tipTitle.
   */
  public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView tipContent, TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tipContent = tipContent;
    this.tipTitle = tipTitle;
  }

  @androidx.annotation.NonNull
  public static DialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the top view.
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, null, false, component);
  }

  public static DialogLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects the binder, so the view must come from dialog_layout for this cast to
    // hold.
    return (DialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_layout);
  }
}
