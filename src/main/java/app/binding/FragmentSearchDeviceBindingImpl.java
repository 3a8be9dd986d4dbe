/*
 * Concrete binding for the search-device layout. It maps the inflated tree into a nine-slot array,
 * fills the base class's view fields from it, and wires a click on the title view to the stored
 * SwitchHandler. State lives in mDirtyFlags, guarded by synchronized(this): invalidateAll sets bit
 * 0x4, setListener sets 0x2 and a toolbar change sets 0x1. executeBindings consumes those bits and
 * then runs the included toolbar's bindings. The click listener is attached only while 0x4 is
 * pending, which first happens through the constructor's invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

import callback.ViewClickListener;

public class FragmentSearchDeviceBindingImpl extends FragmentSearchDeviceBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots matches the count passed to mapBindings; the include declared under root slot
        // 0 puts the toolbar binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{com.wu.zx.R.layout.include_toolbar});
        // View ids map to slots 3-8; slots 0 and 1, the root and the title view, are found by
        // their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainVoiceLayout, 3);
        sViewsWithIds.put(R.id.diffuseView, 4);
        sViewsWithIds.put(R.id.ivCenter, 5);
        sViewsWithIds.put(R.id.search_device_gif, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.notFound, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout3;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FragmentSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the other constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast goes by its slot number from sViewsWithIds, e.g. slot 4 is R.id.diffuseView,
        // so these indices must move if the layout's ids or order change.
        super(bindingComponent, root, 1
            , (com.wu.lan.view.wave.DiffuseView) bindings[4]
            , (IncludeToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            );
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(toolbar);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched to find this view.
        this.rootLayout3.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set during this pass waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener. The 0x2 bit from setListener needs
        // no view work, because onClick reads mListener at the moment a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
        // The included toolbar is bound after this layout's own work on every pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so 0x1 and 0x2 are dropped; of all the bits, only 0x4
            // drives work in executeBindings.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.device.SearchDeviceFragment.SwitchHandler listener = mListener;
        boolean listenerListenerJavaLangObjectNull = false;



        // sourceId is not checked, so every click through clickListener ends in onSwitchResult(1);
        // with no handler set, the click does nothing.
        listenerListenerJavaLangObjectNull = (listener) != (null);
        if (listenerListenerJavaLangObjectNull) {



            listener.onSwitchResult(1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listener
    flag mapping end*/
    @Override
    public void setListener(@Nullable com.wu.lan.ui.fragment.device.SearchDeviceFragment.SwitchHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the listener; any other id returns false and changes nothing.
        if (1 == variableId) {
            setListener((com.wu.lan.ui.fragment.device.SearchDeviceFragment.SwitchHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only observed slot (the constructor passes a
                // count of 1).
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets bit 0x1 and returns true, which asks for a rebind; other ids
            // return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
