/*
 * Exposes the views of the fragment_fr_result layout: an included toolbar binding, two ear
 * containers and a LineChart for each, plus a bindable dialog-action handler. Static factories
 * inflate that layout or bind an already-inflated view, and overloads lacking a component
 * substitute DataBindingUtil's default one before forwarding. The handler lives in mListener,
 * while setListener, implemented by the concrete subclass, is the path that also flags the change
 * and schedules a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.FRResultFragment;
import com.wu.zx.R;

public abstract class FragmentFrResultBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout leftEarLayout;

  @NonNull
  public final LineChart leftEarChart;

  @NonNull
  public final LinearLayout rightEarLayout;

  @NonNull
  public final LineChart rightEarChart;

  /**
   * Consulted by the concrete subclass only when a button is tapped; a null value makes taps do
   * nothing.
   */
  @Bindable
  public FRResultFragment.DialogActionHandler mListener;

  /**
   * Takes views the subclass has already resolved; the toolbar comes in as a nested binding rather
   * than a plain view.
   */
  public FragmentFrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, LinearLayout leftEarLayout, LineChart leftEarChart,
      LinearLayout rightEarLayout, LineChart rightEarChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.leftEarLayout = leftEarLayout;
    this.leftEarChart = leftEarChart;
    this.rightEarLayout = rightEarLayout;
    this.rightEarChart = rightEarChart;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind; writing mListener
   * directly skips the last two.
   */
  public abstract void setListener(@Nullable FRResultFragment.DialogActionHandler listener);

  @Nullable
  public FRResultFragment.DialogActionHandler getListener() {
    // Null until setListener has been called.
    return mListener;
  }

  @NonNull
  public static FragmentFrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using
    // R.layout.fragment_fr_result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fr_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fr_result, null, false, component);
  }

  public static FragmentFrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from fragment_fr_result for the result to be this binding type.
    return (FragmentFrResultBinding)bind(component, view, R.layout.fragment_fr_result);
  }
}
