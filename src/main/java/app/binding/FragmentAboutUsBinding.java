package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Holder for fragment_about_us. toolbar is a nested binding for the included toolbar layout, not a
 * view, and owns its own views.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @Annotations.NonNull
  public final IncludeToolbarBinding toolbar;

  @Annotations.NonNull
  public final TextView updateItem;

  @Annotations.NonNull
  public final TextView versionName;

  /**
   * The Impl relies on this parameter order. updateItem and versionName are both TextViews, so
   * swapping them still compiles.
   */
  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, TextView updateItem, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.updateItem = updateItem;
    this.versionName = versionName;
  }

  @Annotations.NonNull
  public static FragmentAboutUsBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static FragmentAboutUsBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Annotations.NonNull
  public static FragmentAboutUsBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @Annotations.NonNull
  public static FragmentAboutUsBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@Annotations.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    // The view must be the root of a fragment_about_us tree.
    return (FragmentAboutUsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
  }
}
