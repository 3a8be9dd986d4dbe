/*
 * Typed access to fragment_hearing_test: a title text view, a nested IncludeToolbarBinding for the
 * toolbar, and a bindable presenter of type HearingTestFragment.NavigateHandler. Static methods
 * either inflate fragment_hearing_test or wrap a tree already built from it, and forms without a
 * component use DataBindingUtil's default component. getPresenter reads the presenter straight
 * from mPresenter. Writing it is left to the abstract setPresenter, so a concrete subclass decides
 * how a new value is stored and what rebind it triggers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.device.HearingTestFragment;
import com.wu.zx.R;

public abstract class HearingTestFragmentBinding extends ViewDataBinding {
  @Bindable
  public HearingTestFragment.NavigateHandler mPresenter;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Nested binding for the included toolbar layout.
   */
  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Stores title and toolbar in that order. The presenter is not a constructor parameter, so it
   * starts null.
   */
  public HearingTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete binding provides the storage and any rebind it triggers. The parameter
   * may be null.
   */
  public abstract void setPresenter(@androidx.annotation.Nullable HearingTestFragment.NavigateHandler presenter);

  @androidx.annotation.Nullable
  public HearingTestFragment.NavigateHandler getPresenter() {
    return mPresenter;
  }

  @androidx.annotation.NonNull
  public static HearingTestFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, inflating with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HearingTestFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HearingTestFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates fragment_hearing_test, optionally under root, and returns the binding that
    // inflateInternal creates for it.
    return ViewDataBinding.<HearingTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_hearing_test, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HearingTestFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<HearingTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_hearing_test, null, false, component);
  }

  public static HearingTestFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingTestFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing fragment_hearing_test tree. The layout id picks the binder, which must
    // produce this type for the cast to hold.
    return (HearingTestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_hearing_test);
  }
}
