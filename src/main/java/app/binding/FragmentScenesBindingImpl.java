/*
 * Concrete binding for fragment_scenes. It resolves the views, makes the toolbar a child binding,
 * and turns taps on two frames into onItemSelected(1) or onItemSelected(2) on the handler.
 * mDirtyFlags holds 0x1 for a toolbar change, 0x2 for a new handler and 0x4 for a full
 * invalidation. Bits are set under the lock, and executeBindings consumes the whole word at once,
 * attaching the click listeners only when 0x4 is set and then running the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wu.lan.ui.fragment.device.ScenesFragment;
import com.wu.zx.R;

import callback.ViewClickListener;

public class FragmentScenesBindingImpl extends FragmentScenesBinding implements ViewClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: root at 0, the two clickable frames at 1 and 2, the included toolbar at 3 under
    // the root, and the three identified views at 4 to 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // self_adaption fills slot 4, passed on as imageView; handItemList fills slot 5, passed on as
    // linearLayout; recyclerView fills slot 6.
    sViewsWithIds.put(R.id.self_adaption, 4);
    sViewsWithIds.put(R.id.handItemList, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  /**
   * All bits start set; the constructor's invalidateAll then replaces the word with 4.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout clickableFrame;

  public FragmentScenesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentScenesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the toolbar, seen as id 0 in onFieldChange. Slot 2 becomes frameLayout,
    // while slot 1 is kept below as clickableFrame.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (IncludeToolbarBinding) bindings[3]
        , (RecyclerView) bindings[6]
        , (ImageView) bindings[4]
        );
    // frameLayout is cleared here as well because, like the root and clickableFrame, it is one of
    // the slots not listed in sViewsWithIds.
    this.frameLayout.setTag(null);
    // Registers the toolbar as a child binding; the overrides below forward invalidation, pending
    // checks and lifecycle to it.
    this.setContainedBinding(this.includeToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clickableFrame = (FrameLayout) bindings[1];
    this.clickableFrame.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 become the sourceId in onClick: 1 for clickableFrame, 2 for frameLayout.
    this.mCallback2 = new ViewClickListener(this, 2);
    this.mCallback1 = new ViewClickListener(this, 1);
    // Runs after the callbacks exist, since the resulting bindings attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces earlier bits; 0x4 alone is what makes executeBindings attach both listeners.
        mDirtyFlags = 4L;
    }
    // The toolbar has separate dirty state and must be invalidated on its own.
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
    // The toolbar's unrun bindings also count as pending here.
    if (this.includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar follows the same lifecycle owner as this binding.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar, the only one.
        return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
    // Only fieldId 0 sets 0x1 and is reported as handled.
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
    // Variable id 1 is the scenes handler; other ids return false.
    if (1 == variableId) {
      setListener((ScenesFragment.ScenesListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable ScenesFragment.ScenesListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Records the handler change; no binding tests 0x2, because onClick reads mListener at tap
        // time.
        mDirtyFlags |= 0x2L;
    }
    // Signals bindable property 1 to observers before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step keeps bits set during the rebind for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // A word of 4 or 6 attaches both listeners; a later setListener leaves only 2, which skips
    // this, and the existing callbacks still reach the new handler.
    if ((dirtyFlags & 0x4L) != 0) {
        this.clickableFrame.setOnClickListener(mCallback1);
        this.frameLayout.setOnClickListener(mCallback2);
    }
    // Runs the toolbar's bindings after this binding's own.
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
  // Listener Stub Implementations
  @Nullable
  public final View.OnClickListener mCallback2;
  /**
   * Each callback is a ViewClickListener that calls onClick with the id it was created with.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A tap on clickableFrame reports 1 and a tap on frameLayout reports 2. The handler is copied
    // to a local once and skipped when null.
    switch(sourceId) {
      case 1: {
        // listener
        ScenesFragment.ScenesListener listener = mListener;
        // listener.onItemSelected(1)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onItemSelected(1);
        }
        break;
      }
      case 2: {
        // listener
        ScenesFragment.ScenesListener listener = mListener;
        // listener.onItemSelected(2)
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onItemSelected(2);
        }
        break;
      }
    }
  }
}
