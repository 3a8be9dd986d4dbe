/*
 * Exposes the four text views of the permissions dialog layout, along with static factories that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. As a result, all inflation ends in ViewDataBinding.inflateInternal with
 * R.layout.get_permissions_dialog_layout, and all binding ends in the base bind call for that
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wu.zx.R;

public abstract class DialogPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView cancel;

  /**
   * Subclasses pass in the views they have already looked up. The fields are final, so each view
   * reference is fixed for the life of the binding.
   */
  public DialogPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView content, TextView next, TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.content = content;
    this.next = next;
    this.cancel = cancel;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is typed as this abstract class, whatever concrete binding the layout id
    // resolves to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.get_permissions_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false, so the returned root
    // is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.get_permissions_dialog_layout, null, false, component);
  }

  public static DialogPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using this layout's id, so the view passed in must be the root of a view inflated from
    // get_permissions_dialog_layout.
    return (DialogPermissionsBinding)bind(component, view, R.layout.get_permissions_dialog_layout);
  }
}
