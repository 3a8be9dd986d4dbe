/*
 * Concrete binding for the permissions dialog. It finds the root LinearLayout and the four
 * identified text views in one pass, and keeps a dirty-flag word that records whether a rebind is
 * pending. There are no variables or observed fields, so executeBindings only clears that word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wu.zx.R;

public class DialogPermissionsBindingImpl extends DialogPermissionsBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so the
    // four text views take slots 1 to 4, in the order the superclass constructor expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipTitle, 1);
    sViewsWithIds.put(R.id.tipContent, 2);
    sViewsWithIds.put(R.id.next, 3);
    sViewsWithIds.put(R.id.cancel, 4);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final LinearLayout rootLayout;

  public DialogPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogPermissionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled rebind runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means executeBindings has not run since the last invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification ever asks this binding to rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound from variables, so running the bindings only clears the state that
        // hasPendingBindings reads.
        mDirtyFlags = 0;
    }
  }
}
