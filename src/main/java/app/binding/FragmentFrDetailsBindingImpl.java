/*
 * Concrete binding for fragment_fr_details. It resolves the views, embeds the toolbar as a child
 * binding, and routes taps on two buttons to the handler as onTestModeSelected(1) or
 * onTestModeSelected(2). State lives in mDirtyFlags: bit 0x1 marks a toolbar change, 0x2 a new
 * handler and 0x4 a full invalidation. Bits are set under the object lock, and executeBindings
 * takes and clears the whole word at once. Click listeners are attached only after a full
 * invalidation, and the toolbar's own bindings run after this binding's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.FittingRecordsDetailsFragment;
import com.wu.zx.R;

import callback.ViewClickListener;

public class FragmentFrDetailsBindingImpl extends FragmentFrDetailsBinding implements ViewClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots. The toolbar layout is included under the root (slot 0) and lands in slot 3, the
    // identified views fill slots 4 to 7, and the two buttons take slots 1 and 2.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftEarlayout, 4);
    sViewsWithIds.put(R.id.leftEarlineChart, 5);
    sViewsWithIds.put(R.id.rightEarlayout, 6);
    sViewsWithIds.put(R.id.rightEarlineChart, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  public FragmentFrDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentFrDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the toolbar binding, which onFieldChange receives as field 0.
    super(bindingComponent, root, 1
        , (IncludeToolbarBinding) bindings[3]
        , (LinearLayout) bindings[4]
        , (LineChart) bindings[5]
        , (LinearLayout) bindings[6]
        , (LineChart) bindings[7]
        );
    // Registers the toolbar binding as a child of this one; the invalidate, pending and lifecycle
    // overrides below also forward to it.
    this.setContainedBinding(this.includeToolbar);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftButton = (TextView) bindings[1];
    this.leftButton.setTag(null);
    this.rightButton = (TextView) bindings[2];
    this.rightButton.setTag(null);
    setRootTag(root);
    // The numbers passed here are the sourceId values that onClick switches on: 1 for the left
    // button, 2 for the right.
    this.mCallback2 = new ViewClickListener(this, 2);
    this.mCallback1 = new ViewClickListener(this, 1);
    // Must come after both callbacks exist, because the bindings it triggers pass them to
    // setOnClickListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so earlier 0x1 or 0x2 bits are dropped. 0x4 alone is enough,
        // since it makes executeBindings attach both listeners.
        mDirtyFlags = 4L;
    }
    // The toolbar keeps its own flags, so it must be invalidated separately.
    this.includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because executeBindings runs it too.
    if (this.includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar follows the same lifecycle owner.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the toolbar, the only local field.
        return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and reports a change; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the handler; any other id returns false.
    if (1 == variableId) {
      setListener((FittingRecordsDetailsFragment.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable FittingRecordsDetailsFragment.ActionHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Bit 0x2 records the new handler. executeBindings does not test it, since onClick fetches
        // mListener at the moment of the tap.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of bindable property 1 before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a bit set while the rebind runs is kept for the
    // next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // After construction plus setListener the word is 4 | 2 = 6, so this branch runs. A later
    // setListener leaves only 2, which skips it, yet the new handler still takes effect because
    // onClick reads mListener.
    if ((dirtyFlags & 0x4L) != 0) {
        this.leftButton.setOnClickListener(mCallback1);
        this.rightButton.setOnClickListener(mCallback2);
    }
    // Runs the toolbar's pending bindings after this binding's own.
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
  // Listener Stub Implementations
  @Nullable
  public final View.OnClickListener mCallback2;
  /**
   * Each callback is a ViewClickListener that calls back into onClick with the id it was built
   * with.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The handler is copied to a local once, so the null check and the call see the same object. A
    // null handler makes the tap a no-op.
    switch(sourceId) {
      case 1: {
        // listener
        FittingRecordsDetailsFragment.ActionHandler listener = mListener;
        // listener.onTestModeSelected(1)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onTestModeSelected(1);
        }
        break;
      }
      case 2: {
        // listener
        FittingRecordsDetailsFragment.ActionHandler listener = mListener;
        // listener.onTestModeSelected(2)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onTestModeSelected(2);
        }
        break;
      }
    }
  }
}
