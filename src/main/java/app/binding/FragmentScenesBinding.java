/*
 * Exposes the views of the fragment_scenes layout: two frames and a linear container, an included
 * toolbar binding, a RecyclerView and an ImageView, plus a bindable scenes handler. Static
 * factories inflate that layout or bind an already-inflated view, with component-less overloads
 * using DataBindingUtil's default component. Handler changes belong in setListener, which the
 * concrete subclass implements to flag the change and request a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wu.lan.ui.fragment.device.ScenesFragment;
import com.wu.zx.R;

public abstract class FragmentScenesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Read by the concrete subclass when a tap arrives; if null, taps are ignored.
   */
  @Bindable
  public ScenesFragment.ScenesListener mListener;

  /**
   * The subclass supplies views in this parameter order; it fills them from non-sequential slots,
   * so the order here matters when editing either side.
   */
  public FragmentScenesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout linearLayout, IncludeToolbarBinding includeToolbar,
      RecyclerView recyclerView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  /**
   * Implementations store the handler, set a dirty bit and schedule a rebind; assigning mListener
   * directly skips the last two.
   */
  public abstract void setListener(@Nullable ScenesFragment.ScenesListener listener);

  @Nullable
  public ScenesFragment.ScenesListener getListener() {
    // Null until setListener runs.
    return mListener;
  }

  @NonNull
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using R.layout.fragment_scenes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scenes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scenes, null, false, component);
  }

  public static FragmentScenesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScenesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_scenes inflation to yield this binding type.
    return (FragmentScenesBinding)bind(component, view, R.layout.fragment_scenes);
  }
}
