/*
 * Concrete binding for dialog_layout. A static table maps each of the four view ids to a slot in
 * the array that mapBindings fills while walking the view tree, and the constructor passes those
 * slots to the superclass. Slot 0 holds the NestedScrollView root. Nothing is bound or observed,
 * so dirtyFlags only records whether a rebind was requested, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class DialogLayoutBindingImpl extends DialogLayoutBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root in slot 0. The size 5 passed below
    // is one root plus these four ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipTitle, 1);
    sViewsWithIds.put(R.id.tipContent, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.confirm, 4);
  }
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView root;

  /**
   * Starts at -1 (all bits set) so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1;
  public DialogLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed. Each slot index must match the table above; for
    // example, cancel reads slot 3, which maps to R.id.cancel.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.root = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the plain tag that marked this root during inflation. setRootTag then attaches this
    // binding to the root so later lookups return it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is changed only under this object's lock, the same monitor that
    // hasPendingBindings and executeBindings use.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Stores nothing and returns true for every variable id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
