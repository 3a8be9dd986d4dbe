/*
 * Binds a fitting-test screen in which four text views forward taps to a
 * FittingFragment.TestSelectListener presenter as item numbers 1 to 4, next to an included
 * toolbar. The constructor maps six views, wraps each click target in a ViewClickListener that
 * carries a source id, and invalidates everything. executeBindings attaches those listeners only
 * on a full refresh (bit 0x4) and then runs the toolbar binding. onClick reads mPresenter at tap
 * time, so a presenter swapped in through setPresenter or setVariable takes effect without
 * reattaching listeners. mDirtyFlags is shared by setPresenter, the toolbar change callback and
 * each pass, and every access to it is synchronized on the binding.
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

import com.wu.lan.ui.fragment.device.FittingFragment;
import com.wu.zx.R;

public class FragmentFittingBindingImpl extends FragmentFittingBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root RelativeLayout, 1 to 4 are the tappable text views
        // located by layout tags, and 5 is the included toolbar. No view is looked up by id, so
        // the id map is null.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] { R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FragmentFittingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentFittingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (app.binding.IncludeToolbarBinding) bindings[5]
            );
        // The tags that located these views during mapping are cleared; titleView is reached
        // through the super field because the base class received slot 3.
        this.titleView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 3);
        mCallback2 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        // This sets bit 0x4, so the first pass attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is kept, replacing the all-ones starting value; it is the one bit that
                // makes executeBindings attach listeners.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the presenter; any other id returns false, which tells the caller the
        // value was not taken.
        if (1 == variableId) {
            setPresenter((FittingFragment.TestSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FittingFragment.TestSelectListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 records the presenter change, but executeBindings never tests it, because
            // the listeners fetch mPresenter only when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 learn about the new presenter before a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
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
                // Only local field 0, the toolbar, is observed, matching the count of 1 given to
                // super.
                return onChangeToolbar((app.binding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(app.binding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole toolbar binding changed; setting 0x1 forces a pass, and
            // that pass runs the toolbar binding.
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
            // The flags are read and cleared together under the lock, so a bit set while the work
            // below runs survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full refresh; a presenter or toolbar change on its own
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners pair with views by source id: titleView (slot 3) gets id 3, mboundView1
            // gets id 1, mboundView2 gets id 2 and mboundView4 gets id 4. A tap on mboundView2
            // therefore ends in onTestItemSelected(2).
            this.titleView.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // The toolbar binding runs on every pass, whichever bit was set.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to ViewClickListener in the constructor; an id not listed
        // here does nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied into a local, so the null check and the call see the same
                // presenter. If no presenter is set, the tap is silently dropped.
                FittingFragment.TestSelectListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onTestItemSelected(1);
                }
                break;
            }
            case 2: {
                FittingFragment.TestSelectListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onTestItemSelected(2);
                }
                break;
            }
            case 3: {
                FittingFragment.TestSelectListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onTestItemSelected(3);
                }
                break;
            }
            case 4: {
                FittingFragment.TestSelectListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onTestItemSelected(4);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
