/*
 * Typed handle to the language-setting fragment layout, holding the included toolbar's binding and
 * a RecyclerView for the language list. The constructor stores the views passed by the concrete
 * subclass. Every static factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_set_language, filling in DataBindingUtil's default component when none is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public abstract class SetLanguageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView languageList;

  /**
   * This is a nested binding, not a view, and the toolbar's own views are reached through it.
   */
  @androidx.annotation.NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The toolbar parameter comes before languageList, although the fields are declared the other
   * way round.
   */
  public SetLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.languageList = languageList;
  }

  @androidx.annotation.NonNull
  public static SetLanguageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SetLanguageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SetLanguageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast holds only for a binding created from R.layout.fragment_set_language.
    return (SetLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_language, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SetLanguageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (SetLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_language, null, false, component);
  }

  public static SetLanguageBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an already inflated fragment_set_language tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetLanguageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (SetLanguageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_set_language);
  }
}
