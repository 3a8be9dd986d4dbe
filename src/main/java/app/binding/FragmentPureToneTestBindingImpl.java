/*
 * Concrete pure-tone test binding: it maps twelve views, forwards taps on two labels to a
 * PureToneTestFragment.ProxyClickHandler and observes the included toolbar. The constructor
 * creates two ViewClickListener instances, each with a source id, and invalidates everything;
 * executeBindings attaches them only on a full refresh (bit 0x4) and then runs the toolbar
 * binding. onClick reads mFragment when the tap happens and passes the source id to
 * handleProxyClick, so a handler set later through setFragment applies without reattaching
 * listeners. mDirtyFlags is shared by setFragment, the toolbar callback and each pass, and it is
 * touched only inside synchronized blocks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import callback.ViewClickListener;

import com.wu.lan.ui.fragment.device.PureToneTestFragment;
import com.wu.lan.view.SegmentProgressBar;
import com.wu.lan.view.voicewaveview.VoiceWaveView;
import com.wu.zx.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentPureToneTestBindingImpl extends FragmentPureToneTestBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 and 2 are labels located by tag, 3 is the
        // include, and 4 to 11 are views found by id. The highest slot, 11, is the GIF view.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] { R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftEarBtn, 4);
        sViewsWithIds.put(R.id.rightEarBtn, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.currentVolumeLevel, 8);
        sViewsWithIds.put(R.id.currentLevelVolume, 9);
        sViewsWithIds.put(R.id.voiceWaveView5, 10);
        sViewsWithIds.put(R.id.db_gif, 11);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public FragmentPureToneTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentPureToneTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 2 titleLabel, 9 currentLevelVolume, 8
        // currentVolumeLevel, 11 gifView, 3 toolbar, 4 left ear, 6 progress bar, 7 progress text,
        // 5 right ear, 1 unitLabel and 10 the voice wave view.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (GifImageView) bindings[11]
            , (app.binding.IncludeToolbarBinding) bindings[3]
            , (TextView) bindings[4]
            , (SegmentProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (VoiceWaveView) bindings[10]
            );
        // titleLabel, the root and unitLabel were located by layout tags, which are cleared now
        // that mapping is done.
        this.titleLabel.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unitLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ViewClickListener(this, 1);
        // mCallback6 carries id 2 and is set on titleLabel; mCallback7 above carries id 1 and is
        // set on unitLabel.
        mCallback6 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 remains, and it is the bit that causes the
                // listeners to be attached.
                mDirtyFlags = 0x4L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler; any other id returns false.
        if (1 == variableId) {
            setFragment((PureToneTestFragment.ProxyClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PureToneTestFragment.ProxyClickHandler Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 records the handler change, but executeBindings does not test it, since
            // clicks read mFragment directly.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 are told about the new handler before a rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only observed field.
                return onChangeToolbar((app.binding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(app.binding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole toolbar changed; it sets 0x1 so that a pass runs the
            // toolbar binding.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, a tap on titleLabel goes to mCallback6 with id 2 and ends in
        // handleProxyClick(2).
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleLabel.setOnClickListener(mCallback6);
            this.unitLabel.setOnClickListener(mCallback7);
        }
        // The toolbar binding runs on every pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The id is the one given to ViewClickListener; an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // A single read of the field gives the null check and the call the same handler.
                // With no handler set, the tap is dropped.
                PureToneTestFragment.ProxyClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.handleProxyClick(1);
                }
                break;
            }
            case 2: {
                PureToneTestFragment.ProxyClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.handleProxyClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
