/*
 * Holds typed references to the views of the fragment_personal_info layout: an avatar image, a
 * nickname row, the included toolbar binding, a value label and an input field. It has no bindable
 * variables, so it carries only view references. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They then hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final RelativeLayout nicknameLayout;

  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  @androidx.annotation.NonNull
  public final TextView valueText;

  @androidx.annotation.NonNull
  public final EditText inputEdit;

  /**
   * Called only from a subclass, with views taken from its binding array. _localFieldCount is
   * passed on unchanged so the runtime can size its observer slots.
   */
  public FragmentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RelativeLayout nicknameLayout, IncludeToolbarBinding toolbar,
      TextView valueText, EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nicknameLayout = nicknameLayout;
    this.toolbar = toolbar;
    this.valueText = valueText;
    this.inputEdit = inputEdit;
  }

  @androidx.annotation.NonNull
  public static FragmentPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component. If root is null, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds as long as the runtime maps fragment_personal_info to a subclass of this
    // type.
    return (FragmentPersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentPersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
  }

  public static FragmentPersonalInfoBinding bind(@androidx.annotation.NonNull View view) {
    // Expects the root of a fragment_personal_info layout that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentPersonalInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personal_info);
  }
}
