/*
 * Connects the unbind confirmation layout to its handler. mapBindings fills a 3-slot array: the
 * root, the action view and the toolbar binding. The action view's click is forwarded to the
 * presenter. Pending work is kept as bits in mDirtyFlags under this object's lock. invalidateAll,
 * setPresenter and toolbar changes set bits, and executeBindings takes and clears them. The
 * included toolbar binding is invalidated, rebound and given the lifecycle owner along with this
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

public class FragmentUnbindWechatBindingImpl extends FragmentUnbindWechatBinding implements callback.ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes include_toolbar, and that binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // No view is found by id. Slot 1, the action view, is located through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView actionView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public FragmentUnbindWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentUnbindWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers from the root and the action
        // view.
        this.rootLayout.setTag(null);
        this.actionView = (android.widget.TextView) bindings[1];
        this.actionView.setTag(null);
        // Makes the toolbar local field 0, so its changes are routed to onFieldChange.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ViewClickListener(this, 1);
        // Sets the flags to 0x4 in place of their all-ones starting value and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit alone.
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
        // The toolbar's pending work also counts as pending here.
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
                setPresenter((com.wu.lan.ui.fragment.personal.UnbindWeChatFragment.ConfirmHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.wu.lan.ui.fragment.personal.UnbindWeChatFragment.ConfirmHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Nothing in executeBindings depends on bit 0x2, because onClick reads mPresenter when
            // the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings follow one lifecycle.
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
                    // Marks the toolbar dirty. A true return lets the base class request a rebind.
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
            // Taking the bits and clearing them under the lock leaves changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4, so the listener is attached. A pass with only 0x2
        // or 0x1 set skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(clickCallback);
        }
        // Runs the toolbar's pending bindings once this layout's work is done.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.wu.lan.ui.fragment.personal.UnbindWeChatFragment.ConfirmHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same handler. Without a handler
        // the tap is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // The constant 1 is passed on every tap.
            presenter.onConfirm(1);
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
