/*
 * Concrete binding for the connect-device screen. Construction maps the view tree into eight slots
 * and takes the views out of them. It then adopts the included toolbar binding and calls
 * invalidateAll, which leaves dirty bit 0x4 set and schedules a rebind. The next executeBindings
 * attaches mCallback1 to the connect button and then applies the toolbar's own pending bindings.
 * onClick reads the current navigator each time it runs and, when one is set, calls
 * navigateOnResult(1). Dirty-flag reads and writes all happen inside synchronized(this) blocks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ViewClickListener;
import com.wu.lan.ui.fragment.device.ConnectDeviceFragment;
import com.wu.lan.view.wave.DiffuseView;
import com.wu.zx.R;

/**
 * Implements ViewClickListener.ClickListener so that mCallback1 can be built around this binding.
 */
public class FragmentConnectDeviceBindingImpl extends FragmentConnectDeviceBinding implements ViewClickListener.ClickListener {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  public final LinearLayout mboundView0;

  @androidx.annotation.Nullable
  public final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set until the constructor's invalidateAll call replaces it. Bit 0x1 marks a toolbar
   * change, 0x2 a new listener, and 0x4 is the bit executeBindings checks before attaching the click listener.
   */
  public long mDirtyFlags = -1L;

  static  {
    // Eight slots: 0 is the root LinearLayout, 1 the connect button, 2 the included toolbar, and 3
    // to 7 views found by id.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    // The include_toolbar include is a child of the root (index 0). Its binding lands in slot 2
    // and is cast to IncludeToolbarBinding.
    includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with no binding tag are located by id and stored in these slots. For example, ivCenter
    // goes to slot 5 and becomes centerImage.
    sViewsWithIds.put(R.id.mainVoiceLayout, 3);
    sViewsWithIds.put(R.id.diffuseView, 4);
    sViewsWithIds.put(R.id.ivCenter, 5);
    sViewsWithIds.put(R.id.tipText, 6);
    sViewsWithIds.put(R.id.tipText2, 7);
  }

  public FragmentConnectDeviceBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings walks the view tree once and returns the eight-slot array the next constructor
    // unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
  }

  public FragmentConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 covers the toolbar, which onFieldChange handles as local field 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (DiffuseView) bindings[4]
        , (IncludeToolbarBinding) bindings[2]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    // Clears the binding tag that was used to find the button during mapping.
    this.connectButton.setTag(null);
    // Makes the toolbar binding send its rebind requests through this binding.
    this.setContainedBinding(toolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later lookup on the root returns this same instance.
    this.setRootTag(root);
    // Built once; every pass reuses the same listener object.
    this.mCallback1 = new ViewClickListener(this, 1);
    // Runs last, after every final field is assigned, because it may schedule executeBindings.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set, so the next executeBindings attaches the click listener. The toolbar is flagged before
      // requestRebind is called.
      mDirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    // Schedules executeBindings rather than running it now, so several changes before the next
    // frame are handled in one pass.
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if any bit of this binding is set, or otherwise if the toolbar has work of its
      // own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to the toolbar, so both bindings use one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the variable id of the listener
    if (1 == variableId) {
      // Unchecked cast: a value of another type throws ClassCastException. Any other id returns
      // false, telling the caller this layout has no such variable.
      setListener((com.wu.lan.ui.fragment.device.ConnectDeviceFragment.MainNavigator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@androidx.annotation.Nullable ConnectDeviceFragment.MainNavigator Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never reads 0x2. onClick reads mListener on each tap, so a new listener needs no
      // rewiring.
      mDirtyFlags |= 2L;
    }
    // Notifies observers of property id 1, the same id setVariable maps to the listener.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar. Any other id reports no change.
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0, data binding's catch-all property id, sets bit 0x1 and returns true. Other
    // ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A setter that runs during this pass therefore
      // sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction dirtyFlags is 4, and 4 & 4 is nonzero, so the listener is
    // attached. After only a setListener call it is 2, and 2 & 4 is 0, so the button keeps the
    // listener it already has.
    if ((dirtyFlags & 0x4L) != 0) {
        this.connectButton.setOnClickListener(mCallback1);
    }
    // Unconditional, so pending toolbar bindings are applied on every pass whatever the flags.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Reading the field once into a local keeps the null check and the call on the same object,
    // even if setListener runs in between.
    com.wu.lan.ui.fragment.device.ConnectDeviceFragment.MainNavigator listener = mListener;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      // sourceId is not checked. This binding creates only one wrapper, numbered 1, and each call
      // passes 1 to the navigator.
      listener.navigateOnResult(1);
    }
  }
}
