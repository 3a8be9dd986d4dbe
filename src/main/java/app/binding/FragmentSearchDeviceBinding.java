/*
 * Gives typed access to the views of the fragment_search_device layout and holds its bindable
 * SwitchHandler variable. The static inflate methods inflate R.layout.fragment_search_device, and
 * bind wraps a view that was already inflated from it. Both go through the library's internal
 * helpers. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass hands the views in through the constructor and
 * implements setListener, while getListener only returns the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.lan.ui.fragment.device.SearchDeviceFragment;
import com.wu.lan.view.wave.DiffuseView;
import com.wu.zx.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RelativeLayout mainVoiceLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * Stored handler for the layout. The subclass's setListener writes it and getListener reads it;
   * it stays null until a handler is set.
   */
  @Bindable
  public SearchDeviceFragment.SwitchHandler mListener;

  public FragmentSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiffuseView diffuseView, IncludeToolbarBinding toolbar, ImageView centerImage,
      RelativeLayout mainVoiceLayout, LinearLayout rootLayout, RecyclerView recyclerView,
      GifImageView gifImageView) {
    // The local field count tells the base class how many observable slots to track; the concrete
    // subclass passes 1, for the included toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.diffuseView = diffuseView;
    this.toolbar = toolbar;
    this.centerImage = centerImage;
    this.mainVoiceLayout = mainVoiceLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.gifImageView = gifImageView;
  }

  /**
   * Implementations store the handler and request a rebind; a null handler is accepted.
   */
  public abstract void setListener(@Nullable SearchDeviceFragment.SwitchHandler listener);

  @Nullable
  public SearchDeviceFragment.SwitchHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, component);
  }

  public static FragmentSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search_device, because the library
    // picks the binding class from that layout id.
    return (FragmentSearchDeviceBinding)bind(component, view, R.layout.fragment_search_device);
  }
}
