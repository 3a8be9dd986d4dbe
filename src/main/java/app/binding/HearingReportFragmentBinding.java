/*
 * Abstract binding for the hearing report screen: it stores twenty-three views and one included
 * toolbar binding, among them two line charts and two segmented bars, plus a bindable save
 * handler. The constructor assigns each argument to the field of the same name, in declared order.
 * setHandler is left to the concrete binding, while getHandler only returns mHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.HearingReportFragment;
import com.wu.lan.view.CircleThumbSegmentedBarView;

/**
 * Binding for fragment_hearing_report: the save button (titleText), the title bar (legendBinding),
 * the tested person's details and each ear's chart, thresholds and result. The views carry the
 * names HearingReportFragment reads them by.
 */
public abstract class HearingReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  /** company_logo */
  @NonNull
  public final ImageView iconImage;
  /** deviceDodel: the device model */
  @NonNull
  public final TextView subtitleText;
  /**
   * This is an included layout's binding rather than a view, so the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding legendBinding;
  /** left_ear_result */
  @NonNull
  public final TextView summaryText;
  /** leftEarResultMaxNum */
  @NonNull
  public final TextView leftEarLabel;
  /** leftEarResultMinNum */
  @NonNull
  public final TextView rightEarLabel;
  /** leftEarResultNum: the left ear's average */
  @NonNull
  public final TextView noteText;
  /** leftEarlayout */
  @NonNull
  public final LinearLayout leftEarContainer;
  @NonNull
  public final LineChart leftEarlineChart;
  /** linearLayout: the scrolled content */
  @NonNull
  public final LinearLayout rightEarContainer;
  /** right_ear_result */
  @NonNull
  public final TextView leftThresholdText;
  /** rightEarResultMaxNum */
  @NonNull
  public final TextView rightThresholdText;
  /** rightEarResultMinNum */
  @NonNull
  public final TextView leftAverageText;
  /** rightEarResultNum: the right ear's average */
  @NonNull
  public final TextView rightAverageText;
  /** rightEarlayout */
  @NonNull
  public final LinearLayout chartContainer;
  @NonNull
  public final LineChart rightEarlineChart;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final CircleThumbSegmentedBarView leftThumbBar;
  @NonNull
  public final CircleThumbSegmentedBarView rightThumbBar;
  /** test_date */
  @NonNull
  public final TextView leftStatusText;
  /** userAge */
  @NonNull
  public final TextView rightStatusText;
  /** userGender */
  @NonNull
  public final TextView leftNoteText;
  /** userName */
  @NonNull
  public final TextView rightNoteText;

  @Bindable
  public HearingReportFragment.SaveClickHandler mHandler;

  /**
   * Fourteen of the arguments are TextViews, so swapping two of them still compiles. Each argument
   * must sit at its field's position, for example summaryText fifth and leftEarLabel sixth.
   */
  public HearingReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, IncludeToolbarBinding legendBinding,
      TextView summaryText, TextView leftEarLabel, TextView rightEarLabel, TextView noteText,
      LinearLayout leftEarContainer, LineChart leftEarlineChart, LinearLayout rightEarContainer,
      TextView leftThresholdText, TextView rightThresholdText, TextView leftAverageText,
      TextView rightAverageText, LinearLayout chartContainer, LineChart rightEarlineChart,
      NestedScrollView scrollView, CircleThumbSegmentedBarView leftThumbBar,
      CircleThumbSegmentedBarView rightThumbBar, TextView leftStatusText, TextView rightStatusText,
      TextView leftNoteText, TextView rightNoteText) {
    // The observed-field count goes straight to ViewDataBinding; this class adds no observation of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.legendBinding = legendBinding;
    this.summaryText = summaryText;
    this.leftEarLabel = leftEarLabel;
    this.rightEarLabel = rightEarLabel;
    this.noteText = noteText;
    this.leftEarContainer = leftEarContainer;
    this.leftEarlineChart = leftEarlineChart;
    this.rightEarContainer = rightEarContainer;
    this.leftThresholdText = leftThresholdText;
    this.rightThresholdText = rightThresholdText;
    this.leftAverageText = leftAverageText;
    this.rightAverageText = rightAverageText;
    this.chartContainer = chartContainer;
    this.rightEarlineChart = rightEarlineChart;
    this.scrollView = scrollView;
    this.leftThumbBar = leftThumbBar;
    this.rightThumbBar = rightThumbBar;
    this.leftStatusText = leftStatusText;
    this.rightStatusText = rightStatusText;
    this.leftNoteText = leftNoteText;
    this.rightNoteText = rightNoteText;
  }

  /**
   * Abstract, so each concrete binding decides what setting the handler does. getHandler does not
   * call it.
   */
  public abstract void setHandler(@Nullable HearingReportFragment.SaveClickHandler handler);

  /**
   * Returns the field directly, so it yields null before any handler is set.
   */
  @Nullable
  public HearingReportFragment.SaveClickHandler getHandler() {
    return mHandler;
  }
}
