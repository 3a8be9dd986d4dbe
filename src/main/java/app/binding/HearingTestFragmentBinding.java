package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.device.HearingTestFragment;
import com.wu.zx.R;

/**
 * Holder for fragment_hearing_test, with one bindable variable, presenter, and a nested toolbar
 * binding.
 */
public abstract class HearingTestFragmentBinding extends ViewDataBinding {
  /**
   * Set only through setPresenter. It stays null until a presenter is supplied.
   */
  @Bindable
  public HearingTestFragment.NavigateHandler mPresenter;

  @Annotations.NonNull
  public final TextView title;

  @Annotations.NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The title and toolbar order must match what the Impl passes.
   */
  public HearingTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the handler and schedule a rebind so that expressions using it refresh.
   * Null is accepted.
   */
  public abstract void setPresenter(@Annotations.Nullable2 HearingTestFragment.NavigateHandler presenter);

  @Annotations.Nullable2
  public HearingTestFragment.NavigateHandler getPresenter() {
    return mPresenter;
  }

  @Annotations.NonNull
  public static HearingTestFragmentBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Annotations.NonNull
  public static HearingTestFragmentBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Annotations.NonNull
  public static HearingTestFragmentBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup root, boolean attachToRoot,
      @Annotations.Nullable2 Object component) {
    return ViewDataBinding.<HearingTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_hearing_test, root, attachToRoot, component);
  }

  @Deprecated
  @Annotations.NonNull
  public static HearingTestFragmentBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<HearingTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_hearing_test, null, false, component);
  }

  public static HearingTestFragmentBinding bind(@Annotations.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingTestFragmentBinding bind(@Annotations.NonNull View view,
      @Annotations.Nullable2 Object component) {
    // The view must be the root of a fragment_hearing_test tree.
    return (HearingTestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_hearing_test);
  }
}
