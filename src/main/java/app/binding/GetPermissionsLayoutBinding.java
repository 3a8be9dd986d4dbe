/*
 * Holds typed references to three text views of the get_permissions_layout layout: a tip title,
 * the tip content and a confirm view. It declares no bindable variables, so callers set text and
 * listeners on these fields themselves. The static inflate overloads inflate
 * R.layout.get_permissions_layout, and bind wraps an existing view. When no component is passed,
 * DataBindingUtil.getDefaultComponent() fills it in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class GetPermissionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView confirm;

  public GetPermissionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipTitle, TextView tipContent, TextView confirm) {
    // The concrete subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipTitle = tipTitle;
    this.tipContent = tipContent;
    this.confirm = confirm;
  }

  @NonNull
  public static GetPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<GetPermissionsLayoutBinding>inflateInternal(inflater, R.layout.get_permissions_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GetPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GetPermissionsLayoutBinding>inflateInternal(inflater, R.layout.get_permissions_layout, null, false, component);
  }

  public static GetPermissionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetPermissionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from get_permissions_layout.
    return (GetPermissionsLayoutBinding)bind(component, view, R.layout.get_permissions_layout);
  }
}
