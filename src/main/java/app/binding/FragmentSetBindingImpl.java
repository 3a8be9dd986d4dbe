/*
 * Binds a settings layout of four clickable TextViews and an included toolbar, and sends each
 * click to the SetFragment.SettingsClickHandler passed through setListener. Each view gets a
 * ViewClickListener with its own source id, attached only on a full invalidation (0x4). The
 * handler is read at click time, so replacing it needs no rebind. The toolbar is observed as local
 * field 0, is invalidated and given the lifecycle owner along with this binding, and is rebound on
 * every pass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ViewClickListener;
import com.wu.lan.ui.fragment.personal.SetFragment;
import com.wu.zx.R;

/**
 * Binding for fragment_set. Slots: 0 root, 1 account cancellation (titleText), 2 logout
 * (subtitleText), 3 unbind WeChat (footerText), 4 language, 5 the included toolbar. Each of the four
 * items sends its item code to SetFragment.SettingsClickHandler.handleItemClick.
 */
public class FragmentSetBindingImpl extends FragmentSetBinding implements ViewClickListener.ClickListener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  /**
   * There are no id entries: slots 1 to 4 are found through their binding tags, which the
   * constructor then clears.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  static {
    // The include sits in the root, view 0, and its binding fills slot 5.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {R.layout.include_toolbar});
  }

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView languageText;

  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback4;

  /**
   * 0x1 the toolbar, 0x2 the listener, 0x4 a full pass, which attaches the click listeners.
   */
  public long mDirtyFlags = -1L;

  public FragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the toolbar. Arguments follow the superclass order, so slot 5 is
    // passed third.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (IncludeToolbarBinding) bindings[5]
        , (TextView) bindings[3]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.languageText = (TextView) bindings[4];
    this.languageText.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // The source id is the item code handed to handleItemClick.
    mCallback1 = new ViewClickListener(this, 1);
    mCallback2 = new ViewClickListener(this, 2);
    mCallback3 = new ViewClickListener(this, 3);
    mCallback4 = new ViewClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x4 alone, the bit that makes the next pass attach the four
      // listeners.
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variable id 1 is the listener
    if (1 == variableId) {
      // A value of another type throws ClassCastException.
      setListener((SetFragment.SettingsClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable SetFragment.SettingsClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x2 is recorded, but executeBindings acts only on 0x4, because onClick reads mListener
      // itself.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (field 0) of local field 0, the toolbar, is tracked. Any other
    // pair returns false.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Item codes by view: footerText sends 1, titleText 2, subtitleText 3 and languageText 4.
      // For example, a tap on the logout item (subtitleText) calls handleItemClick(3).
      this.footerText.setOnClickListener(mCallback1);
      this.titleText.setOnClickListener(mCallback2);
      this.subtitleText.setOnClickListener(mCallback3);
      this.languageText.setOnClickListener(mCallback4);
    }
    // The toolbar is rebound on every pass, whatever bits were set.
    executeBindingsOn(toolbar);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The listener is read at click time; with none set the click is dropped.
    SetFragment.SettingsClickHandler listener = mListener;
    if (listener != null) {
      listener.handleItemClick(sourceId);
    }
  }
}
