/*
 * Binds a layout made of a root LinearLayout, an included toolbar layout and a WebView, and
 * exposes them through the inherited toolbarBinding and webView fields. The constructor maps the
 * inflated views into a three-slot array, registers the toolbar as a contained binding and then
 * invalidates everything, so the first scheduled pass runs. The only state is mDirtyFlags, guarded
 * by synchronizing on the binding: bit 0x1 is set when the toolbar reports a change and bit 0x2 by
 * invalidateAll. Each executeBindings pass clears the flags and hands off to the toolbar binding,
 * because this layout binds no values of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

public class ActivityUserAgreementBindingImpl extends FragmentPrivacyPolicyBinding   {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: 0 is the root, 1 the included toolbar declared under the
        // root, and 2 the WebView found by its id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] { R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.binding.IncludeToolbarBinding) bindings[1]
            , (WebView) bindings[2]
            );
        // Registering the toolbar as contained routes its rebind requests through this binding, so
        // it has to happen before invalidateAll below calls toolbarBinding.invalidateAll.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it drops the all-ones starting value
                // and any 0x1 toolbar bit and leaves only the full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock, and the toolbar is asked
        // only when nothing is pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and true is returned, but nothing is stored and no flag changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observed field, matching the count of 1 passed to
                // super, and it is the toolbar binding.
                return onChangeToolbar((app.binding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(app.binding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole toolbar binding; any other id returns
            // false and requests no rebind.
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
        // The flags are cleared without being read, since the only work done, running the toolbar
        // binding, is the same whichever bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
