/*
 * Typed handle to the audiogram-input fragment layout and its bindable NextPageHandler variable.
 * The layout holds an included toolbar, left and right ear buttons, a LineChart, two
 * RecyclerViews, a NumberWheelLayout and a unit label. The view fields are final and filled by the
 * subclass constructor, while handler is meant to be written through the abstract setHandler so a
 * rebind gets flagged. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_input_audiogram, and they use
 * DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.InputAudiogramFragment;
import com.wu.zx.R;

public abstract class InputAudiogramBinding extends ViewDataBinding {
  /**
   * The layout's handler variable. Assign it through setHandler, because a direct write to this
   * field marks nothing dirty.
   */
  @Bindable
  public InputAudiogramFragment.NextPageHandler handler;

  @androidx.annotation.NonNull
  public final TextView leftEarButton;

  @androidx.annotation.NonNull
  public final LineChart chart;

  @androidx.annotation.NonNull
  public final NumberWheelLayout numberWheel;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView1;

  @androidx.annotation.NonNull
  public final TextView rightEarButton;

  @androidx.annotation.NonNull
  public final TextView unitLabel;

  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The parameter order differs from the order the fields are declared in. The subclass passes
   * each view by its binding index, so any reordering here must be matched in its super call.
   */
  public InputAudiogramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, TextView leftEarButton, LineChart chart, TextView unitLabel,
      NumberWheelLayout numberWheel, RecyclerView recyclerView, RecyclerView recyclerView1,
      TextView rightEarButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.leftEarButton = leftEarButton;
    this.chart = chart;
    this.unitLabel = unitLabel;
    this.numberWheel = numberWheel;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rightEarButton = rightEarButton;
  }

  /**
   * An implementation stores the handler, flags it and requests a rebind. Null is accepted, and
   * then clicks on the unit label do nothing.
   */
  public abstract void setHandler(@androidx.annotation.Nullable InputAudiogramFragment.NextPageHandler handler);

  @androidx.annotation.Nullable
  public InputAudiogramFragment.NextPageHandler getHandler() {
    return handler;
  }

  @androidx.annotation.NonNull
  public static InputAudiogramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static InputAudiogramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static InputAudiogramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Parent handling follows LayoutInflater: with attachToRoot true the layout is added to root,
    // and otherwise root only provides layout parameters.
    return (InputAudiogramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_audiogram, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static InputAudiogramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflating with a null parent means the root's XML layout parameters are not resolved against
    // any container.
    return (InputAudiogramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_audiogram, null, false, component);
  }

  public static InputAudiogramBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an existing view tree, which is expected to come from fragment_input_audiogram.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputAudiogramBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout.
    return (InputAudiogramBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_audiogram);
  }
}
