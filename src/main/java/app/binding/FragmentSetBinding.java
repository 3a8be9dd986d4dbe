/*
 * Gives typed access to the title, subtitle and footer text views and the included toolbar binding
 * of the fragment_set layout. It also holds the bindable SettingsClickHandler variable. Instances
 * come from the static inflate methods, which inflate R.layout.fragment_set, or from bind on a
 * view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setListener.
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

import com.wu.lan.ui.fragment.personal.SetFragment;
import com.wu.zx.R;

public abstract class FragmentSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Null until setListener runs; getListener returns it exactly as stored.
   */
  @Bindable
  public SetFragment.SettingsClickHandler mListener;

  public FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, IncludeToolbarBinding toolbar, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted.
   */
  public abstract void setListener(@Nullable SetFragment.SettingsClickHandler listener);

  @Nullable
  public SetFragment.SettingsClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_set.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
