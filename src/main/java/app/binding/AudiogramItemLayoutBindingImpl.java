/*
 * Concrete binding for audiogram_item_layout. mapBindings fills three slots: the root LinearLayout
 * at 0 and the two TextViews found by id at 1 and 2. The second constructor passes all three to
 * the superclass, then clears the root's tag, stores this binding on the root and calls
 * invalidateAll. With no variables, a pass only resets mDirtyFlags.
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
 * audiogram_item_layout has no variables: the root is itemLayout, slots 1 and 2 the two texts.
 */
public class AudiogramItemLayoutBindingImpl extends AudiogramItemLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.itemName, 1);
    // The numbers are bindings-array slots and must match the indexes the constructor reads, or a
    // view lands in the wrong field.
    sViewsWithIds.put(R.id.itemValue, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public AudiogramItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AudiogramItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]);
    // Slot 0 is read twice, so mboundView0 and the inherited itemLayout are the same view.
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
