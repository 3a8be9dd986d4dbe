/*
 * Concrete binding for the permissions dialog. It maps five slots, hands the four TextViews to the
 * base class and keeps the root LinearLayout itself. It has no variables, expressions or observed
 * fields. Its rebind pass therefore only clears the dirty flags, and the binding serves only to
 * hold view references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class SetPermissionsDialogLayoutBindingImpl extends SetPermissionsDialogLayoutBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  static  {
    // The layout has no includes.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    // The four text views are found by id. Slot 0 is the root.
    sViewsWithIds.put(R.id.tipTitle, 1);
    sViewsWithIds.put(R.id.tipContent, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.next, 4);
  }

  public SetPermissionsDialogLayoutBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Five slots: the root and four TextViews.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public SetPermissionsDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. In constructor order, slots 3, 4, 2 and
    // 1 become cancelButton, nextButton, tipContent and tipTitle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Runs last, after every final field is assigned, because it may schedule executeBindings.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Nothing reads bit 0x1. executeBindings only clears the flags.
      mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, every change report is declined.
      return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass. After it, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
