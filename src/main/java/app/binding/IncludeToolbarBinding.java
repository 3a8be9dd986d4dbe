/*
 * Binding for include_toolbar, whose only exposed view is a CustomTitleBar held in toolbar.
 * Layouts that include it get an instance as a nested binding, as FragmentAboutUsBinding and
 * HearingTestFragmentBinding do. It can also be created on its own through the static inflate and
 * bind overloads. Overloads without a component argument use DataBindingUtil's default component
 * and hand off to the deprecated forms that call ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.normerex.library.widget.CustomTitleBar;
import com.wu.zx.R;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  /**
   * Title bar view of the included layout; an outer binding exposes it as toolbar.toolbar.
   */
  @androidx.annotation.NonNull
  public final CustomTitleBar toolbar;

  /**
   * Sets the title bar once; the field is never reassigned.
   */
  public IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  public static IncludeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static IncludeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the toolbar tree is added to root. With false, root only supplies
    // layout params, and with root null neither happens.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Shared end point of the one-argument inflate: no parent and not attached.
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // For an already inflated toolbar tree. The layout id must be include_toolbar for the cast to
    // hold.
    return (IncludeToolbarBinding)ViewDataBinding.bind(component, view, R.layout.include_toolbar);
  }
}
