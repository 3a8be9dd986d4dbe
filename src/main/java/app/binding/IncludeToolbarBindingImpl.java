/*
 * Concrete binding for the include_toolbar layout, whose single view is the CustomTitleBar root at
 * binding index 0. It has no variables, no observed fields and no expressions, so mDirtyFlags is
 * its only state: invalidateAll sets it to 0x1 and executeBindings clears it. Outer bindings in
 * this package call its invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normerex.library.widget.CustomTitleBar;

public class IncludeToolbarBindingImpl extends IncludeToolbarBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings records only the root, in a 1-element array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public IncludeToolbarBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, and the root view itself becomes the toolbar field.
        super(bindingComponent, root, 0
            , (CustomTitleBar) bindings[0]
            );
        // The view tag is cleared after mapping, and setRootTag then ties root to this binding.
        this.toolbar.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable
    ) {
        // Accepts any variable id, since there is nothing to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view value depends on them.
            mDirtyFlags = 0;
        }
    }
}
