/*
 * Concrete binding for the account-cancellation layout: a LinearLayout root, a text button and an
 * included toolbar whose own binding is nested inside. The constructor maps views by position,
 * registers the toolbar as a contained binding and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar binding,
 * so the two act as one unit. mDirtyFlags, guarded by synchronized(this), is set on invalidation
 * or toolbar change and cleared when bindings run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

public class AccountCancellationBindingImpl extends AccountCancellationBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at index 0, the included toolbar at 1 and the button at
        // 2. These match the indices the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 contains one include_toolbar layout, and its binding is stored at
        // index 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // A view with an id but no expressions still gets a slot, so R.id.btn lands at index 2.
        sViewsWithIds.put(R.id.btn, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public AccountCancellationBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It covers the toolbar binding, which onFieldChange
        // reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (IncludeToolbarBinding) bindings[1]
            );
        // Registering the toolbar as contained routes its changes to onFieldChange.
        setContainedBinding(this.toolbar);
        // views
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the 0x2 bit. The toolbar is invalidated on its
                // own just below.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable
) {
        boolean variableSet = true;
            // Reports every variableId as accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets the toolbar bit 0x1. Any other field id is ignored and
                        // returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag. No view of this layout is updated; only the toolbar binding runs,
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
