/*
 * Builds FragmentAboutUsBinding from a tree whose root RelativeLayout holds a LinearLayout that
 * includes include_toolbar. mapBindings places the root, the content layout, the toolbar's binding
 * and the two text views into a five-slot array. This binding owns a child, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass work on to toolbar as well
 * as handling dirtyFlags. Bit 0x2 marks a full invalidation, and bit 0x1 marks a change reported
 * for the toolbar at local field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: root (0), contentLayout (1), toolbar binding (2), versionName (3) and updateItem
    // (4).
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside slot 1, the content layout. Its binding lands in slot 2, and it is
    // built for R.layout.include_toolbar.
    sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.versionName, 3);
    sViewsWithIds.put(R.id.updateItem, 4);
  }
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout root;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;

  public long dirtyFlags = -1;
  public FragmentAboutUsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 reserves one observed local field, id 0, which onFieldChange maps to the
    // toolbar.
    super(bindingComponent, root, 1
        , (IncludeToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Marks toolbar as a child of this binding, so its rebinds run as part of this one.
    setContainedBinding(this.toolbar);
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    // Clears the content layout's tag, in the same way as the root's.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidation bit 0x2, which clears 0x1. toolbar.invalidateAll then
        // marks the child dirty as well.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The child is asked only when this binding's own flags are zero, so pending work in either
    // one yields true.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so the included binding follows the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar. Any other id returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags unchanged and return
    // false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Clears the flags first, then executeBindingsOn runs the toolbar's pending bindings, so the
    // child updates in the same pass.
    executeBindingsOn(toolbar);
  }
}
