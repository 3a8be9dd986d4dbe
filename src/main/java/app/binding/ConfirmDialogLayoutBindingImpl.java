/*
 * Concrete binding for confirm_dialog_layout. mapBindings fills three slots: the LinearLayout root
 * at 0, tipText at 1 and the view with id confirm at 2. The second constructor passes slot 2 and
 * then slot 1 to match the superclass order. It keeps the root as mboundView0, clears its tag and
 * calls invalidateAll, and each pass only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.wu.zx.R;

/**
 * confirm_dialog_layout has no variables: slot 1 is the message, slot 2 the button.
 */
public class ConfirmDialogLayoutBindingImpl extends ConfirmDialogLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tipText, 1);
    // The view with id confirm becomes the confirmButton field, so code reading the binding uses
    // that name, not the id.
    sViewsWithIds.put(R.id.confirm, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ConfirmDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ConfirmDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both are TextViews, so passing slot 1 first would still compile but would put the message in
    // confirmButton.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables or expressions: a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
