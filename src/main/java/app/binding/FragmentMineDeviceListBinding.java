/*
 * Holds typed references to the views of the fragment_mine_device_list layout: the empty-state
 * container, the included toolbar binding and the RecyclerView. It declares no bindable variables.
 * The static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given. They then hand off to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public abstract class FragmentMineDeviceListBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id empty_data.
   */
  @androidx.annotation.NonNull
  public final LinearLayout emptyDataLayout;

  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views that the subclass cast out of its mapBindings array. Nothing here checks them;
   * a view in the wrong slot fails at those casts in the subclass.
   */
  public FragmentMineDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyDataLayout, IncludeToolbarBinding toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataLayout = emptyDataLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @androidx.annotation.NonNull
  public static FragmentMineDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentMineDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentMineDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the binding is still
    // returned.
    return (FragmentMineDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_device_list, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentMineDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentMineDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_device_list, null, false, component);
  }

  public static FragmentMineDeviceListBinding bind(@androidx.annotation.NonNull View view) {
    // Expects the root of a fragment_mine_device_list layout that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineDeviceListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentMineDeviceListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine_device_list);
  }
}
