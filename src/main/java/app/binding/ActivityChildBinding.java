/*
 * Holds typed references to the two views of the activity_child layout, a FrameLayout container
 * and an included ToolbarWhiteBinding, and offers static factories that either inflate that layout
 * or attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. Every path therefore ends in
 * inflateInternal or bind with the activity_child layout id, followed by a cast to this type. A
 * subclass such as ChildTitleBarBinding decides how the views are found; this abstract type only
 * stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarWhiteBinding;

import com.wu.zx.R;

public abstract class ActivityChildBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  @androidx.annotation.NonNull
  public final ToolbarWhiteBinding titleBar;

  public ActivityChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarWhiteBinding titleBar) {
    // The local field count sizes the base class's table of observed fields, and each subclass
    // supplies its own count.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
  }

  @androidx.annotation.NonNull
  public static ActivityChildBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityChildBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityChildBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast succeeds only when the binding the library builds for activity_child is a subtype
    // of this class; otherwise it throws ClassCastException.
    return ((ActivityChildBinding)inflateInternal(inflater, R.layout.activity_child, root, attachToRoot, component));
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityChildBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view, so the caller must add it
    // to a hierarchy itself.
    return ((ActivityChildBinding)inflateInternal(inflater, R.layout.activity_child, null, false, component));
  }

  public static ActivityChildBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding class to build for the existing view.
    return (ActivityChildBinding)bind(component, view, R.layout.activity_child);
  }
}
