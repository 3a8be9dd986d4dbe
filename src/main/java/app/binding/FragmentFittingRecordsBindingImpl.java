/*
 * Concrete binding for the fitting-records layout: it maps four views, hands three of them to the
 * base class and observes the included toolbar binding. The layout binds no values of its own, so
 * its state is limited to mDirtyFlags, with bit 0x1 for a toolbar change and 0x2 for a full
 * refresh, always accessed under the binding's lock. Each executeBindings pass clears those flags
 * and runs the toolbar binding, and hasPendingBindings and setLifecycleOwner likewise pass through
 * to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public class FragmentFittingRecordsBindingImpl extends FragmentFittingRecordsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the include, and 2 and 3 are the RecyclerView and
        // the empty_data view, both found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] { R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty_data, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentFittingRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentFittingRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the empty_data view, becomes the base field rootLayout, while slot 0 stays in
        // mboundView0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (app.binding.IncludeToolbarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // This must come before invalidateAll, so the toolbar's own rebind request is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones starting value with the full-refresh bit
                // 0x2 alone.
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
        // The binding reports pending work while either its own flags or the toolbar's bindings
        // are unfinished.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // True is returned for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the included toolbar's observers to the same lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(app.binding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the whole toolbar binding and sets 0x1; other ids
            // request nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing is enough here, since the pass does the same work for every bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
