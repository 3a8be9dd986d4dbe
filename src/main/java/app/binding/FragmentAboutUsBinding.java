/*
 * Typed access to fragment_about_us: a nested IncludeToolbarBinding for the included toolbar, plus
 * the updateItem and versionName text views. Static methods either inflate fragment_about_us or
 * wrap a tree already built from it. Calls that lack a component go through DataBindingUtil's
 * default component. Because toolbar is a binding rather than a view, callers reach the title bar
 * through toolbar.toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * Child binding of the included layout. The subclass registers it as contained, so invalidation
   * and rebinds reach it.
   */
  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  @androidx.annotation.NonNull
  public final TextView updateItem;

  @androidx.annotation.NonNull
  public final TextView versionName;

  /**
   * Receives toolbar, updateItem and versionName in that order and stores each once.
   */
  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, TextView updateItem, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.updateItem = updateItem;
    this.versionName = versionName;
  }

  @androidx.annotation.NonNull
  public static FragmentAboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains to the component-taking form, with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentAboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Ends in the same single inflateInternal call, with the fragment_about_us resource.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated fragment_about_us tree. The layout id picks the binder that this
    // cast expects.
    return (FragmentAboutUsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
  }
}
