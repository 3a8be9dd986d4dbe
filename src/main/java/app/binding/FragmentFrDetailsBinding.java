/*
 * Exposes the views of the fragment_fr_details layout: an included toolbar binding, left and right
 * ear containers, and a LineChart for each ear. It also holds a bindable handler field. Static
 * factories inflate that layout or bind a view already built from it, and overloads without a
 * component fill in DataBindingUtil's default component and forward. The handler sits in
 * mListener, but writes should go through setListener, which the concrete subclass implements so
 * that the change is flagged and a rebind is requested.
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
import com.wu.lan.ui.fragment.device.FittingRecordsDetailsFragment;
import com.wu.zx.R;

public abstract class FragmentFrDetailsBinding extends ViewDataBinding {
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
   * Read by the concrete subclass only at click time. It may stay null, in which case clicks do
   * nothing.
   */
  @Bindable
  public FittingRecordsDetailsFragment.ActionHandler mListener;

  /**
   * Receives views the subclass has already resolved. The toolbar arrives as its own nested
   * binding rather than as a plain view.
   */
  public FragmentFrDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the handler, set a dirty bit and request a rebind; assigning mListener
   * directly skips the last two.
   */
  public abstract void setListener(@Nullable FittingRecordsDetailsFragment.ActionHandler listener);

  @Nullable
  public FittingRecordsDetailsFragment.ActionHandler getListener() {
    // Returns null until setListener has been called.
    return mListener;
  }

  @NonNull
  public static FragmentFrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both keyed on
    // R.layout.fragment_fr_details.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fr_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fr_details, null, false, component);
  }

  public static FragmentFrDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_fr_details for the result to be this binding type.
    return (FragmentFrDetailsBinding)bind(component, view, R.layout.fragment_fr_details);
  }
}
