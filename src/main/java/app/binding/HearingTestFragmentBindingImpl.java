/*
 * Data binding for the hearing test screen: each setter or change marks a bit in a long of dirty
 * flags and asks for a rebind, and executeBindings later takes those bits and applies them. A
 * click on the title goes through a ViewClickListener into onClick, which passes option 1 to the
 * presenter stored by setPresenter. The included toolbar binding is invalidated, checked, given
 * the lifecycle owner and rebound along with this one. The flags are changed inside
 * synchronized(this) blocks because setters and change callbacks may run on other threads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ViewClickListener;
import com.wu.lan.ui.fragment.device.HearingTestFragment;
import com.wu.zx.R;

/**
 * Binds the hearing test layout: a title view whose clicks go to the presenter, plus an included
 * toolbar binding that is rebound along with this one.
 */
public class HearingTestFragmentBindingImpl extends HearingTestFragmentBinding implements ViewClickListener.ClickListener {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root layout, 1 the title and 2 the included toolbar, which
        // is included under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout mboundView0;

    /**
     * Built once in the constructor with callback id 1. executeBindings attaches it to the title,
     * and the title's clicks arrive in onClick.
     */
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public HearingTestFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 3 slots from the tags the
        // layout carries, with the toolbar included as sIncludes describes. The other constructor
        // then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HearingTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, watched under local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (IncludeToolbarBinding) bindings[2]
            );
        // Clearing the tags that mapBindings read leaves the views' own tags free for other uses.
        this.title.setTag(null);
        // Sets this binding as the toolbar's container, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        // views
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new ViewClickListener(this, 1);
        // This runs last, after every field is set, because it touches the toolbar and schedules a
        // rebind. It replaces the initial -1 in mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the full-rebind bit 0x4. That bit is what
                // makes executeBindings attach the click listener.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is marked too, so a full rebind also covers the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the toolbar has work of its own. For example, a
            // lone 0x2 from setPresenter counts as pending, even though executeBindings applies
            // nothing to the title for it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable
) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setPresenter((HearingTestFragment.NavigateHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable HearingTestFragment.NavigateHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings never tests it. The click listener reads
            // mPresenter at click time, so a new presenter takes effect without rebinding the
            // title.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that variable id 1, the presenter, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so anything it observes follows the same
        // lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the toolbar, the single observed field counted by the 1 passed to
            // super.
            case 0 :
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1, and other ids return false. executeBindings never
            // tests 0x1, but returning true lets a rebind pass run, and that pass always rebinds
            // the toolbar.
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
            // Take and clear the flags under the lock, so a change made during binding sets its
            // bit again and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll followed by setPresenter leaves 0x4 | 0x2 = 0x6, and 0x6 & 0x4 is
        // nonzero, so the listener is set. A later lone 0x2 gives 0 here, and the title keeps the
        // listener it already has.
        if ((dirtyFlags & 0x4L) != 0) {
            this.title.setOnClickListener(mCallback1);
        }
        // The toolbar gets its own binding pass every time this runs, after the title, whatever
        // bits were taken here.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1){

        {
            // localize variables for thread safety
            HearingTestFragment.NavigateHandler presenter = mPresenter;
            boolean presenterJavaLangObjectNull = false;

            // The field is read once into a local, so a concurrent setPresenter(null) cannot clear
            // it between the check and the call. With no presenter the click is dropped.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                // The option number is always 1, whatever view or callback id raised the click.
                presenter.onOptionSelected(1);
            }
        }
    }
}
