/*
 * Concrete binding for fragment_fr_result. It resolves its views, treats the toolbar as a child
 * binding, and turns taps on the two buttons into onDialogButton(1) or onDialogButton(2) on the
 * handler. mDirtyFlags uses 0x1 for a toolbar change, 0x2 for a new handler and 0x4 for a full
 * invalidation. Bits are set under the lock and consumed all at once by executeBindings, which
 * attaches the click listeners only when 0x4 is present and then runs the toolbar's bindings.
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
import com.wu.lan.ui.fragment.device.FRResultFragment;
import com.wu.zx.R;

import callback.ViewClickListener;

public class FragmentFrResultBindingImpl extends FragmentFrResultBinding implements ViewClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: root at 0, buttons at 1 and 2, the included toolbar at 3 under the root, and
    // the four identified views at 4 to 7.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftEarlayout, 4);
    sViewsWithIds.put(R.id.leftEarlineChart, 5);
    sViewsWithIds.put(R.id.rightEarlayout, 6);
    sViewsWithIds.put(R.id.rightEarlineChart, 7);
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll then replaces the word with 4.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  public FragmentFrResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentFrResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field, the toolbar binding, seen as field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (IncludeToolbarBinding) bindings[3]
        , (LinearLayout) bindings[4]
        , (LineChart) bindings[5]
        , (LinearLayout) bindings[6]
        , (LineChart) bindings[7]
        );
    // Makes the toolbar a child binding; invalidation, pending checks and lifecycle changes below
    // are forwarded to it.
    this.setContainedBinding(this.includeToolbar);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftButton = (TextView) bindings[1];
    this.leftButton.setTag(null);
    this.rightButton = (TextView) bindings[2];
    this.rightButton.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 become the sourceId in onClick and decide which button number is reported.
    this.mCallback1 = new ViewClickListener(this, 1);
    this.mCallback2 = new ViewClickListener(this, 2);
    // Placed after the callbacks are created, since the resulting bindings hand them to the
    // buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits; 0x4 alone makes the next executeBindings attach both
        // listeners.
        mDirtyFlags = 4L;
    }
    // The toolbar tracks its own dirty state and needs its own invalidation.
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
    // Unrun bindings in the toolbar also count as pending here.
    if (this.includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the toolbar on the same lifecycle owner as this binding.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The toolbar is the only local field, at id 0.
        return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and counts as handled.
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
    // Only variable id 1, the handler, is accepted; other ids return false.
    if (1 == variableId) {
      setListener((FRResultFragment.DialogActionHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable FRResultFragment.DialogActionHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Marks the handler as changed. No binding reads this bit, because onClick looks up
        // mListener at tap time.
        mDirtyFlags |= 0x2L;
    }
    // Announces bindable property 1 to observers, then schedules a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the word in one locked step keeps bits that arrive during the rebind for
    // the following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With the word at 4 or 6 the listeners are attached. With only 2, from a later setListener,
    // this is skipped and the already attached callbacks pick up the new handler.
    if ((dirtyFlags & 0x4L) != 0) {
        this.leftButton.setOnClickListener(mCallback1);
        this.rightButton.setOnClickListener(mCallback2);
    }
    // The toolbar's bindings run after this binding's own.
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
  // Listener Stub Implementations
  @Nullable
  public final View.OnClickListener mCallback1;
  /**
   * Both callbacks are ViewClickListener instances that forward to onClick with their id.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId 1 (left button) reports 1 and sourceId 2 (right button) reports 2. The handler is
    // read once into a local and skipped if null.
    switch(sourceId) {
      case 1: {
        // listener
        FRResultFragment.DialogActionHandler listener = mListener;
        // listener.onDialogButton(1)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onDialogButton(1);
        }
        break;
      }
      case 2: {
        // listener
        FRResultFragment.DialogActionHandler listener = mListener;
        // listener.onDialogButton(2)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onDialogButton(2);
        }
        break;
      }
    }
  }
}
