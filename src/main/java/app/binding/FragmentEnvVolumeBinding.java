/*
 * Exposes the views of the fragment_env_volume layout as typed fields and holds the click handler
 * that the layout calls. Callers get an instance from inflate, which builds the layout, or from
 * bind, which wraps a view that is already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one. The concrete subclass
 * implements setPresenter and the rebinding logic. The view fields here are set once in the
 * constructor and never reassigned.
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

import com.wu.lan.ui.fragment.device.EnvVolumeFragment;
import com.wu.lan.view.SegmentProgressBar;
import com.wu.zx.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentEnvVolumeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final SegmentProgressBar progressBar;

  @NonNull
  public final TextView retestView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView soundLevelText;

  @NonNull
  public final TextView tipTextView;

  /**
   * The subclass reads this when a click arrives. It is null until setPresenter is called, and
   * getPresenter returns null in that case.
   */
  @Bindable
  public EnvVolumeFragment.ClickHandler mPresenter;

  /**
   * _localFieldCount sets how many observable members the subclass watches. The concrete subclass
   * passes 1, for the included toolbar binding.
   */
  public FragmentEnvVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbarBinding, TextView actionView, SegmentProgressBar progressBar,
      TextView retestView, GifImageView gifView, TextView soundLevelText, TextView tipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.actionView = actionView;
    this.progressBar = progressBar;
    this.retestView = retestView;
    this.gifView = gifView;
    this.soundLevelText = soundLevelText;
    this.tipTextView = tipTextView;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. If null is stored,
   * later taps are dropped.
   */
  public abstract void setPresenter(@Nullable EnvVolumeFragment.ClickHandler presenter);

  @Nullable
  public EnvVolumeFragment.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentEnvVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnvVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnvVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated and which binding class is created. The generic
    // argument only types the result.
    return ViewDataBinding.<FragmentEnvVolumeBinding>inflateInternal(inflater, R.layout.fragment_env_volume, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnvVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnvVolumeBinding>inflateInternal(inflater, R.layout.fragment_env_volume, null, false, component);
  }

  public static FragmentEnvVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnvVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, the view must be the root of fragment_env_volume.
    return (FragmentEnvVolumeBinding)bind(component, view, R.layout.fragment_env_volume);
  }
}
