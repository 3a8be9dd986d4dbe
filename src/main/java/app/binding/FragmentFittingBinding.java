/*
 * Exposes the title view and the included toolbar of the fragment_fitting layout, and holds the
 * select listener for that screen. Callers get an instance from inflate, which builds the layout,
 * or from bind, which wraps an existing view. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. A subclass implements
 * setPresenter. The two view fields are fixed once the constructor returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.device.FittingFragment;
import com.wu.zx.R;

public abstract class FragmentFittingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  /**
   * This stays null until a subclass's setPresenter stores a listener. getPresenter returns it as
   * it is.
   */
  @Bindable
  public FittingFragment.TestSelectListener mPresenter;

  /**
   * _localFieldCount is passed through to size the base class's list of observed members.
   */
  public FragmentFittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, IncludeToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Implementations are expected to store the listener in mPresenter so that getPresenter sees it.
   */
  public abstract void setPresenter(@Nullable FittingFragment.TestSelectListener presenter);

  @Nullable
  public FittingFragment.TestSelectListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached with no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is not null. When it is true, the layout is added
    // to root.
    return ViewDataBinding.<FragmentFittingBinding>inflateInternal(inflater, R.layout.fragment_fitting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFittingBinding>inflateInternal(inflater, R.layout.fragment_fitting, null, false, component);
  }

  public static FragmentFittingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFittingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works only on a view whose layout is fragment_fitting, or the cast fails.
    return (FragmentFittingBinding)bind(component, view, R.layout.fragment_fitting);
  }
}
