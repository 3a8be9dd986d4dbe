/*
 * Holds typed references to the title, status and description text views and the switch icon of
 * the gps_switch_layout layout, with no bindable variables. Instances are created either by the
 * static inflate overloads, which inflate R.layout.gps_switch_layout, or by bind on an existing
 * view from that layout. Overloads without a component take DataBindingUtil.getDefaultComponent().
 * Callers update the views directly through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class GpsSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView descriptionText;

  public GpsSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView statusText, ImageView switchIcon, TextView descriptionText) {
    // The local field count passes unchanged to the base class, which sizes its observable-field
    // tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.switchIcon = switchIcon;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static GpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root and this binding is
    // still returned.
    return ViewDataBinding.<GpsSwitchLayoutBinding>inflateInternal(inflater, R.layout.gps_switch_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached.
    return ViewDataBinding.<GpsSwitchLayoutBinding>inflateInternal(inflater, R.layout.gps_switch_layout, null, false, component);
  }

  public static GpsSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpsSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from gps_switch_layout.
    return (GpsSwitchLayoutBinding)bind(component, view, R.layout.gps_switch_layout);
  }
}
