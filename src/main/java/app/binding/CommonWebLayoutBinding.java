package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Base with three TextViews and a WebView, passed by subclasses positionally.
 */
public abstract class CommonWebLayoutBinding extends ViewDataBinding {
  @Annotations.NonNull
  public final TextView firstText;

  @Annotations.NonNull
  public final TextView secondText;

  @Annotations.NonNull
  public final TextView titleText;

  @Annotations.NonNull
  public final WebView webView;

  /**
   * The parameter order differs from the field declaration order. Subclasses must follow
   * titleText, firstText, secondText, webView, because swapping two TextViews still compiles.
   */
  public CommonWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView firstText, TextView secondText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.webView = webView;
  }

  @Annotations.NonNull
  public static CommonWebLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static CommonWebLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  @Deprecated
  public static CommonWebLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    // The cast holds only while R.layout.common_web_layout maps to a subclass of this type.
    return ((CommonWebLayoutBinding)inflateInternal(inflater, R.layout.common_web_layout, root, attachToRoot, component));
  }

  @Annotations.NonNull
  @Deprecated
  public static CommonWebLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // No parent and no attach, so the caller places the root view itself.
    return ((CommonWebLayoutBinding)inflateInternal(inflater, R.layout.common_web_layout, null, false, component));
  }

  public static CommonWebLayoutBinding bind(@Annotations.NonNull View view) {
    // Uses the default component. The cast expects a view inflated from common_web_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebLayoutBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    return (CommonWebLayoutBinding)bind(component, view, R.layout.common_web_layout);
  }
}
