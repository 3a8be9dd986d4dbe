/*
 * Exposes typed references to the eight views of download_app_dialog: a title, a describe text, a
 * progress row (a ProgressBar and its text) and a button row holding confirm and cancel. Its
 * static methods build an instance either by inflating that resource or by wrapping a view tree
 * already made from it. The overloads without a component argument use DataBindingUtil's default
 * component and chain into the deprecated component-taking forms, and only those reach
 * ViewDataBinding. All fields are final and are set once by the subclass constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class DownloadAppDialogBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final TextView describe;

  /**
   * Row that holds the confirm and cancel buttons.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llButton;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * Row that groups progressBar with its progresstext label.
   */
  @androidx.annotation.NonNull
  public final LinearLayout progressLl;

  @androidx.annotation.NonNull
  public final TextView progresstext;

  @androidx.annotation.NonNull
  public final TextView tipTitle;

  /**
   * Parameters arrive in alphabetical order (cancel, confirm, describe, llButton, progressBar,
   * progressLl, progresstext, tipTitle), not in slot order, so a subclass must match them by
   * position.
   */
  public DownloadAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView describe, LinearLayout llButton,
      ProgressBar progressBar, LinearLayout progressLl, TextView progresstext, TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.llButton = llButton;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.progresstext = progresstext;
    this.tipTitle = tipTitle;
  }

  @androidx.annotation.NonNull
  public static DownloadAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached. The default component is whatever
    // DataBindingUtil currently holds, which may be null if none was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DownloadAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DownloadAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates download_app_dialog and returns the binding created for it.
    return ViewDataBinding.<DownloadAppDialogBinding>inflateInternal(inflater, R.layout.download_app_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DownloadAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<DownloadAppDialogBinding>inflateInternal(inflater, R.layout.download_app_dialog, null, false, component);
  }

  public static DownloadAppDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAppDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Reuses an existing view tree instead of inflating one. The tree must come from
    // download_app_dialog for the cast to succeed.
    return (DownloadAppDialogBinding)ViewDataBinding.bind(component, view, R.layout.download_app_dialog);
  }
}
