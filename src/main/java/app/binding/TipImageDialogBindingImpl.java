/*
 * Concrete binding whose id table lists an image view plus title, content and confirm views.
 * mapBindings gathers them into a five-slot array, with the NestedScrollView root in slot 0, and
 * the constructor forwards slots 4, 3, 1 and 2 to the GpsSwitchLayoutBinding superclass. There are
 * no variables or observed fields, so binding work is limited to dirtyFlags. invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class TipImageDialogBindingImpl extends GpsSwitchLayoutBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Four ids take slots 1 to 4, which is why mapBindings below is sized 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipImage, 1);
    sViewsWithIds.put(R.id.tipTitle, 2);
    sViewsWithIds.put(R.id.tipContent, 3);
    sViewsWithIds.put(R.id.confirm, 4);
  }
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView root;

  public long dirtyFlags = -1;
  public TipImageDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public TipImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast types follow the slot table. Slot 1 (R.id.tipImage) is an ImageView and the rest
    // are TextViews; the superclass receives them as confirm, tipContent, tipImage, tipTitle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.root = (androidx.core.widget.NestedScrollView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Runs after the root is tagged, so the binding starts dirty at 0x1 with a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Stores nothing and returns true for every id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the rebind, because no view property is set here.
      dirtyFlags = 0;
    }
  }
}
