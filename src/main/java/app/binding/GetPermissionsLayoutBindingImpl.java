/*
 * Concrete binding for the permissions layout. mapBindings fills a four-slot array in which slot 0
 * is the root LinearLayout and slots 1-3 are the id'd text views handed to the base constructor.
 * The layout has no variables and no includes, so the dirty flags only record that a pass was
 * requested, and executeBindings just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class GetPermissionsLayoutBindingImpl extends GetPermissionsLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The tree contains no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1-3; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tipTitle, 1);
        sViewsWithIds.put(R.id.tipContent, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public GetPermissionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GetPermissionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable slots are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root layout.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply; the pass only clears the flag, so hasPendingBindings
        // then returns false.
        synchronized(this) {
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
            // Bit 0x1 is the only flag and stands for "everything dirty".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
