/*
 * Binds confirm_cancle_dialog_layout when its root is a LinearLayout. It finds the three tip texts
 * and the cancel and confirm views by id and hands them to ConfirmCancelDialogBinding. The layout
 * has no expressions and observes no fields, so mDirtyFlags only records whether a pass is due:
 * invalidateAll sets bit 0x1, executeBindings clears it, and hasPendingBindings checks it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class TipConfirmDialogBinding extends ConfirmCancelDialogBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipText1, 1);
    sViewsWithIds.put(R.id.tipText2, 2);
    sViewsWithIds.put(R.id.tipText3, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    // Slot 0 is the root, slots 1 to 3 are the tips, and slots 4 and 5 are cancel and confirm, six
    // slots in all.
    sViewsWithIds.put(R.id.confirm, 5);
  }

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  public TipConfirmDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TipConfirmDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes cancel and confirm before the tips, so slots 4 and 5 are passed first and
    // then 1, 2 and 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to the dialog's root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is evaluated, so resetting the flags is the entire pass.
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
   * Every bit starts set, so hasPendingBindings reports true until the first pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
