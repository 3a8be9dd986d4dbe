/*
 * Concrete binding for the white toolbar. It locates the five views by index, and since the layout
 * has no binding variables, executeBindings only clears the dirty flag.
 */
package app.toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normerex.library.R;

public class ToolbarWhiteBindingImpl extends ToolbarWhiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 tell mapBindings where to place each view with an id in the five-slot
        // array. Slot 0 holds the root LinearLayout, which the second constructor reads.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.tvMore, 4);
    }

    /**
     * Non-zero means a rebind is pending. Starting at -1 makes hasPendingBindings report true
     * before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ToolbarWhiteBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into the views, so executing the bindings only clears the
            // pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock. requestRebind then schedules executeBindings, which resets the
            // flag to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ToolbarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The array slots follow sViewsWithIds: 1 is close, 3 is ivMore, 0 is the root layout, 4
        // is tvMore and 2 is tvTitle.
        super(bindingComponent, root, 0, (ImageView) objects[1], (ImageView) objects[3], (LinearLayout) objects[0], (TextView) objects[4], (TextView) objects[2]);
        // Clears the tag that data binding placed on the root for mapping. The root is then tagged
        // with this binding so that a later bind can find it.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
