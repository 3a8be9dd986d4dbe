package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Typed holder for eight views of download_app_dialog. Two of them are LinearLayouts and one is a
 * ProgressBar, so callers can reach the containers as well as the text views.
 */
public abstract class DownloadAppDialogBinding extends ViewDataBinding {
  @Annotations.NonNull
  public final TextView cancel;

  @Annotations.NonNull
  public final TextView confirm;

  @Annotations.NonNull
  public final TextView describe;

  @Annotations.NonNull
  public final LinearLayout llButton;

  @Annotations.NonNull
  public final ProgressBar progressBar;

  @Annotations.NonNull
  public final LinearLayout progressLl;

  @Annotations.NonNull
  public final TextView progresstext;

  @Annotations.NonNull
  public final TextView tipTitle;

  /**
   * The Impl passes views in exactly this parameter order. Several parameters share a type, so a
   * reordering still compiles but silently swaps views, for example cancel with confirm.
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

  @Annotations.NonNull
  public static DownloadAppDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static DownloadAppDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Annotations.NonNull
  public static DownloadAppDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    return ViewDataBinding.<DownloadAppDialogBinding>inflateInternal(inflater, R.layout.download_app_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @Annotations.NonNull
  public static DownloadAppDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<DownloadAppDialogBinding>inflateInternal(inflater, R.layout.download_app_dialog, null, false, component);
  }

  public static DownloadAppDialogBinding bind(@Annotations.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAppDialogBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    // Only valid on the root of a download_app_dialog tree. The returned binding is cast to this
    // type.
    return (DownloadAppDialogBinding)ViewDataBinding.bind(component, view, R.layout.download_app_dialog);
  }
}
