/*
 * Binds a layout whose LinearLayout root holds a view with id title and a RecyclerView with id
 * recyclerview, and hands both to the BottomLayoutBinding constructor. The layout has no
 * expressions and observes no fields. invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether any bit remains set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public class RecyclerTitleBinding extends BottomLayoutBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, slot 1 the title view and slot 2 the RecyclerView, which gives the array
    // size of 3 in the constructor below.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
  }

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  public RecyclerTitleBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix the parent's parameter order: the RecyclerView from slot 2 comes first, then
    // the TextView from slot 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks a pass as due, so the first frame clears the initial all-set flags.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions, clearing the flags is the whole pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  /**
   * Every bit starts set, so hasPendingBindings reports true until the first executeBindings runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
