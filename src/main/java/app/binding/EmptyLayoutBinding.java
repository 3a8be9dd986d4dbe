package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

/**
 * Binding for empty_layout. It exposes no views beyond the root, so the constructor takes no view
 * arguments.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Annotations.NonNull
  public static EmptyLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static EmptyLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Annotations.NonNull
  public static EmptyLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    // attachToRoot is honoured only when root is non-null.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.empty_layout, root, attachToRoot, component);
  }

  @Deprecated
  @Annotations.NonNull
  public static EmptyLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.empty_layout, null, false, component);
  }

  public static EmptyLayoutBinding bind(@Annotations.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    // The view must be the root of an empty_layout tree.
    return (EmptyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.empty_layout);
  }
}
