/*
 * Holds typed references to the views of the fragment_connect_device layout: the connect button,
 * the DiffuseView, the included toolbar binding, the center image, the voice layout and two tip
 * texts, plus a bindable navigator listener. The static inflate and bind overloads each fill in
 * DataBindingUtil's default component when none is given. They then hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 * Setting the listener is left abstract so that the concrete subclass can mark the change and
 * schedule a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.device.ConnectDeviceFragment;
import com.wu.lan.view.wave.DiffuseView;
import com.wu.zx.R;

public abstract class FragmentConnectDeviceBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView connectButton;

  @androidx.annotation.NonNull
  public final DiffuseView diffuseView;

  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  @androidx.annotation.NonNull
  public final ImageView centerImage;

  @androidx.annotation.NonNull
  public final RelativeLayout mainVoiceLayout;

  @androidx.annotation.NonNull
  public final TextView tipText;

  @androidx.annotation.NonNull
  public final TextView tipText2;

  /**
   * Read by getListener and written by the subclass setter, which then calls
   * notifyPropertyChanged(1). It stays null until a listener is set.
   */
  @Bindable
  public ConnectDeviceFragment.MainNavigator mListener;

  /**
   * Called only from a subclass, with views it has taken out of the array mapBindings filled.
   * _localFieldCount is passed on unchanged so the runtime can size its observer slots. The
   * subclass passes 1, for the toolbar.
   */
  public FragmentConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectButton, DiffuseView diffuseView, IncludeToolbarBinding toolbar,
      ImageView centerImage, RelativeLayout mainVoiceLayout, TextView tipText, TextView tipText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.diffuseView = diffuseView;
    this.toolbar = toolbar;
    this.centerImage = centerImage;
    this.mainVoiceLayout = mainVoiceLayout;
    this.tipText = tipText;
    this.tipText2 = tipText2;
  }

  /**
   * Left abstract so the implementation can update the dirty flags, notify observers and request a
   * rebind in one place.
   */
  public abstract void setListener(@androidx.annotation.Nullable ConnectDeviceFragment.MainNavigator listener);

  @androidx.annotation.Nullable
  public ConnectDeviceFragment.MainNavigator getListener() {
    return mListener;
  }

  @androidx.annotation.NonNull
  public static FragmentConnectDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentConnectDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component. If root is null, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentConnectDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds as long as the runtime maps fragment_connect_device to a subclass of this
    // type.
    return (FragmentConnectDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_device, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentConnectDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentConnectDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_device, null, false, component);
  }

  public static FragmentConnectDeviceBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view that has already been inflated. It expects the root of a
    // fragment_connect_device layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectDeviceBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentConnectDeviceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_connect_device);
  }
}
