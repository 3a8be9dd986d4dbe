/*
 * Concrete binding for the device list screen. Construction maps four slots (root, included
 * toolbar, RecyclerView and empty-state layout), adopts the toolbar binding and calls
 * invalidateAll. The binding has no variables and no expressions of its own. Each executeBindings
 * therefore only clears its flags and runs the toolbar's pending bindings. hasPendingBindings
 * stays true while either this binding or the toolbar has work left.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public class FragmentMineDeviceListBindingImpl extends FragmentMineDeviceListBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  static  {
    // Four slots: 0 is the root LinearLayout, 1 the toolbar include, 2 recyclerView and 3
    // empty_data.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar include is a child of the root (index 0) and fills slot 1.
    includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    // empty_data is found by id and becomes emptyDataLayout.
    sViewsWithIds.put(R.id.empty_data, 3);
  }

  public FragmentMineDeviceListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  public FragmentMineDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 is for the toolbar, which onFieldChange handles as field 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (IncludeToolbarBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Makes the toolbar binding send its rebind requests through this binding.
    this.setContainedBinding(toolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The toolbar is flagged too, so hasPendingBindings stays true until both bindings are clear.
      mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    // Schedules the pass rather than running it now.
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists. Any other id returns false.
        return onChangeIncludedToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludedToolbar(IncludeToolbarBinding IncludedToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Records a catch-all change on the toolbar. hasPendingBindings reports it until the
          // next pass clears the flags.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing reads the flag bits. Each pass only clears them and passes the toolbar on to executeBindingsOn.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Unconditional, so the toolbar's pending bindings are applied on every pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
