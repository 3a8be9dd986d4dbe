/*
 * Holds typed references to the common_web_layout layout, made up of three TextViews (a title and
 * two further texts) and a WebView, plus static factories that inflate the layout or attach to an
 * existing view. Factories without a component forward with DataBindingUtil's default component.
 * All of them end in inflateInternal or bind with the common_web_layout id, followed by a cast to
 * this type. A subclass such as WebAgreeLayoutBinding chooses which found views fill these four
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class CommonWebLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final WebView webView;

  /**
   * The parameter order is title, first, second, then web view. Subclasses pass their slots in
   * exactly this order, so reordering the parameters here would silently swap views of the same
   * type.
   */
  public CommonWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView firstText, TextView secondText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.webView = webView;
  }

  @androidx.annotation.NonNull
  public static CommonWebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CommonWebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonWebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast succeeds only when the library's binding for common_web_layout extends this class;
    // otherwise it throws ClassCastException.
    return ((CommonWebLayoutBinding)inflateInternal(inflater, R.layout.common_web_layout, root, attachToRoot, component));
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonWebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must attach
    // it.
    return ((CommonWebLayoutBinding)inflateInternal(inflater, R.layout.common_web_layout, null, false, component));
  }

  public static CommonWebLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The common_web_layout id selects which binding the library builds for the existing view.
    return (CommonWebLayoutBinding)bind(component, view, R.layout.common_web_layout);
  }
}
