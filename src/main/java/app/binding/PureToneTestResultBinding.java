/*
 * Declares typed handles for the views of the pure-tone result layout and a navigation callback,
 * plus static factories that inflate that layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_pure_tone_test_result. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component. A subclass fills the final fields
 * through the constructor and implements setCallback, which is how a caller hands in the navigator
 * that tap handling calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.PureToneTestResultFragment;
import com.wu.lan.view.CircleThumbSegmentedBarView;
import com.wu.zx.R;

public abstract class PureToneTestResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftEarLabel;

  @NonNull
  public final TextView leftEarResult;

  @NonNull
  public final TextView leftEarResultNum;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final TextView rightEarLabel;

  @NonNull
  public final TextView rightEarResult;

  @NonNull
  public final TextView rightEarResultNum;

  @NonNull
  public final LinearLayout leftEarLayout;

  @NonNull
  public final LinearLayout rightEarLayout;

  @NonNull
  public final CircleThumbSegmentedBarView leftSliderBar;

  @NonNull
  public final CircleThumbSegmentedBarView rightSliderBar;

  /**
   * This is the binding object of the included toolbar layout, not a plain view. The subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Null is allowed and makes taps do nothing in the subclass. setCallback writes this field and
   * also notifies observers, while assigning the public field directly skips that notification.
   */
  @Bindable
  public PureToneTestResultFragment.PureToneNavigator callback;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observed
   * child objects the base class tracks; the subclass passes 1, for the toolbar.
   */
  public PureToneTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, TextView leftEarLabel, TextView leftEarResult,
      TextView leftEarResultNum, LinearLayout leftEarLayout, LineChart lineChart,
      TextView resultLabel, TextView rightEarLabel, TextView rightEarResult,
      TextView rightEarResultNum, LinearLayout rightEarLayout,
      CircleThumbSegmentedBarView leftSliderBar, CircleThumbSegmentedBarView rightSliderBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.leftEarLabel = leftEarLabel;
    this.leftEarResult = leftEarResult;
    this.leftEarResultNum = leftEarResultNum;
    this.leftEarLayout = leftEarLayout;
    this.lineChart = lineChart;
    this.resultLabel = resultLabel;
    this.rightEarLabel = rightEarLabel;
    this.rightEarResult = rightEarResult;
    this.rightEarResultNum = rightEarResultNum;
    this.rightEarLayout = rightEarLayout;
    this.leftSliderBar = leftSliderBar;
    this.rightSliderBar = rightSliderBar;
  }

  public abstract void setCallback(@Nullable PureToneTestResultFragment.PureToneNavigator callback);

  @Nullable
  public PureToneTestResultFragment.PureToneNavigator getCallback() {
    return callback;
  }

  /**
   * Delegates with the default component, which stays null unless
   * DataBindingUtil.setDefaultComponent has been called.
   */
  @NonNull
  public static PureToneTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PureToneTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PureToneTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PureToneTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pure_tone_test_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PureToneTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pure_tone_test_result, null, false, component);
  }

  @Deprecated
  public static PureToneTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly instead of read from the view, so view should be the root
    // of a fragment_pure_tone_test_result inflation.
    return (PureToneTestResultBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pure_tone_test_result);
  }
}
