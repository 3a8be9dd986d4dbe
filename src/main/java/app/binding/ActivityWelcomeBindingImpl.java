/*
 * Concrete binding for activity_welcome. mapBindings fills two slots: 0 holds the RelativeLayout
 * root and 1 holds the view whose id is rootLayout. The second constructor hands slot 1 to the
 * superclass. After it clears the root's tag and stores this binding on the root, invalidateAll
 * sets mDirtyFlags to 1 and requests a pass that only clears it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.wu.zx.R;

/**
 * activity_welcome has no variables: the binding holds the root and the brand block.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only rootLayout is looked up by id. The value 1 is its slot in the bindings array, so the
    // constructors request two slots.
    sViewsWithIds.put(R.id.rootLayout, 1);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]);
    // mboundView0 is the outer RelativeLayout of slot 0, a different view from the inherited
    // rootLayout of slot 1.
    this.mboundView0 = (RelativeLayout) bindings[0];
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
