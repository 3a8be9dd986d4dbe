/*
 * Holds typed references to the root ConstraintLayout and the title TextView of the common_layout
 * layout, along with static factories that inflate the layout or attach to an existing view.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Every path ends in inflateInternal or bind with the common_layout id,
 * followed by a cast to this type. A subclass such as CommonTextLayoutBinding decides which views
 * fill the two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class CommonLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView title;

  public CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView title) {
    // The local field count comes from the subclass; CommonTextLayoutBinding passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static CommonLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CommonLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast succeeds only when the library's binding for common_layout is a subtype of this
    // class; otherwise it throws ClassCastException.
    return ((CommonLayoutBinding)inflateInternal(inflater, R.layout.common_layout, root, attachToRoot, component));
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false means the caller must place the returned root view
    // itself.
    return ((CommonLayoutBinding)inflateInternal(inflater, R.layout.common_layout, null, false, component));
  }

  public static CommonLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The common_layout id passed here selects which binding is built for the given view.
    return (CommonLayoutBinding)bind(component, view, R.layout.common_layout);
  }
}
