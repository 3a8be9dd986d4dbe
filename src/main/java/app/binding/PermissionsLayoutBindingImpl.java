/*
 * Concrete binding for the permissions layout. It locates nine views by position and exposes eight
 * of them through the abstract fields, plus the LinearLayout root. It has no variables, observed
 * fields or included layouts. mDirtyFlags is its only state: invalidateAll sets it to 0x1 and
 * executeBindings clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class PermissionsLayoutBindingImpl extends PermissionsLayoutBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes. Each id below gets a fixed slot from 1 to 8, and slot 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipTitle, 1);
    sViewsWithIds.put(R.id.tipContent, 2);
    sViewsWithIds.put(R.id.agreement1Check, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.agreement1, 5);
    sViewsWithIds.put(R.id.agreement2, 6);
    sViewsWithIds.put(R.id.unagree, 7);
    sViewsWithIds.put(R.id.agree, 8);
  }

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags;

  public PermissionsLayoutBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // The array size 9 is the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public PermissionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, so index 8 (R.id.agree) comes first and
    // index 7 (R.id.unagree) last. Zero local fields are observed.
    super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[5], (CheckBox) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the -1 from the constructor with only the 0x1 bit and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    super.requestRebind();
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for every variableId, and nothing is stored.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
