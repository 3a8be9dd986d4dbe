/*
 * Exposes the included toolbar of the fragment_unbind_wechat layout and holds the confirm handler
 * that its action view calls. Callers get an instance from inflate or from bind. Each overload
 * without a component argument uses DataBindingUtil's default component. A subclass implements
 * setPresenter, and also owns the action view and its click wiring.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.personal.UnbindWeChatFragment;
import com.wu.zx.R;

public abstract class FragmentUnbindWechatBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  /**
   * This is null until setPresenter stores a handler. A click with no handler set does nothing.
   */
  @Bindable
  public UnbindWeChatFragment.ConfirmHandler mPresenter;

  public FragmentUnbindWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Implementations store the handler, flag it and request a rebind.
   */
  public abstract void setPresenter(@Nullable UnbindWeChatFragment.ConfirmHandler presenter);

  @Nullable
  public UnbindWeChatFragment.ConfirmHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentUnbindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentUnbindWechatBinding>inflateInternal(inflater, R.layout.fragment_unbind_wechat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnbindWechatBinding>inflateInternal(inflater, R.layout.fragment_unbind_wechat, null, false, component);
  }

  public static FragmentUnbindWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnbindWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_unbind_wechat.
    return (FragmentUnbindWechatBinding)bind(component, view, R.layout.fragment_unbind_wechat);
  }
}
