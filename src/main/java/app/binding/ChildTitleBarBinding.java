/*
 * Binds activity_child when its root is a LinearLayout, finds the views, and keeps the included
 * toolbar binding in step with its own state. Pending work is tracked in mDirtyFlags: bit 0x1
 * marks a field change reported for the toolbar, and bit 0x2 marks a full invalidation.
 * executeBindings clears both bits and then runs the toolbar's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner all forward to the toolbar as well, so
 * the two bindings act as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.toolbar.ToolbarWhiteBinding;

import com.wu.zx.R;

public class ChildTitleBarBinding extends ActivityChildBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The three slots match the three views that mapBindings collects: index 0 is the root, 1 is
    // the included too1bar_white binding and 2 is the frame container.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // the title bar layout is included into the root at binding index 1
    sIncludes.setIncludes(0, new String[] {"too1bar_white"}, new int[] {1}, new int[] {R.layout.too1bar_white});
    sViewsWithIds = new SparseIntArray();
    // frame_container is found by its id and stored at index 2, which the constructor casts to
    // FrameLayout.
    sViewsWithIds.put(R.id.frame_container, 2);
  }

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  public ChildTitleBarBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings fills a three-slot array that the second constructor unpacks, so the slot
    // numbers set in the static block must match the indexes used there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ChildTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the toolbar binding, and
    // onFieldChange handles that field.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (app.toolbar.ToolbarWhiteBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    // Registers the toolbar as a contained binding, so it is treated as part of this one.
    setContainedBinding(titleBar);
    setRootTag(root);
    // Marks everything pending, so the first pass runs the toolbar's bindings too.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar keeps its own lifecycle owner, so it must be given the same one or its observers
    // would not follow this binding's lifecycle.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are reset under the lock, so a change reported on another thread after this point
        // sets fresh bits for the next pass.
        mDirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the only work is running the toolbar's pending
    // bindings.
    ViewDataBinding.executeBindingsOn(this.titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the toolbar also counts, so a caller waiting on this binding waits for
    // both.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 sets the full-invalidation bit and clears bit 0x1; executeBindings resets
        // every flag either way.
        mDirtyFlags = 2;
    }
    this.titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the toolbar reserved by the field count of 1; any other id returns
            // false, meaning nothing changed.
            return onTitleBarChanged((app.toolbar.ToolbarWhiteBinding) variable, fieldId);
    }
    return false;
  }

  public final boolean onTitleBarChanged(app.toolbar.ToolbarWhiteBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0x1 and returns true; any other field id of the toolbar returns
      // false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  // pending change bits; all set until the first rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
