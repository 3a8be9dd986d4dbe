/*
 * Connects the environment volume layout to its presenter. The view array built by mapBindings
 * fills the base class fields, and one click listener on actionView forwards taps to the
 * presenter. Pending work is a bit set in mDirtyFlags, guarded by this object's lock.
 * invalidateAll, setPresenter and toolbar changes set bits, requestRebind schedules
 * executeBindings, and executeBindings takes the bits and clears them. The included toolbar
 * binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

public class FragmentEnvVolumeBindingImpl extends FragmentEnvVolumeBinding implements callback.ViewClickListener.ClickListener {

    /**
     * The root view, at index 0, includes include_toolbar. Its binding is placed in slot 2 of the
     * 8-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Views found by id fill slots 3 to 7. Slot 1, actionView, has no entry here and is
        // located through its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_device_gif, 3);
        sViewsWithIds.put(R.id.sound_in_db, 4);
        sViewsWithIds.put(R.id.tipText, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.retest, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public FragmentEnvVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentEnvVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which is used for the toolbar. The casts
        // rely on the views sitting in the slot order set up above.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.wu.lan.view.SegmentProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers from these views once they have
        // been located.
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        // Registers the toolbar as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ViewClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit 0x4 remains. A full pass
                // covers every other bit.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this binding or the toolbar binding has any.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variable id 1 is the presenter
            if (1 == variableId) {
                setPresenter((com.wu.lan.ui.fragment.device.EnvVolumeFragment.ClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.wu.lan.ui.fragment.device.EnvVolumeFragment.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter. executeBindings does not act on it, because onClick
            // reads mPresenter on every tap.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the presenter's id, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the toolbar bit. Returning true lets the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while the bind runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full refresh. After construction the flags are 0x4,
        // so it is attached. A later presenter-only change (0x2) skips this step and leaves the
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(clickCallback);
        }
        // The toolbar's pending bindings run after this layout's own.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.wu.lan.ui.fragment.device.EnvVolumeFragment.ClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once into a local, so the check and the call use the same handler
        // even if setPresenter runs in between. With no presenter, the tap is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // The constant 1 is passed no matter which view or source id fired the click.
            presenter.onTestSelected(1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
