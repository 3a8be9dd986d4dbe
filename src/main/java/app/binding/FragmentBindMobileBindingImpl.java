/*
 * Binds the fragment_bind_mobile layout. It maps the root, the included toolbar, two EditTexts and
 * two clickable TextViews, and routes taps on those TextViews to the bindable ClickHandler. Two
 * ViewClickListener objects carry source ids 1 and 2 back into onClick, which reads the current
 * listener and calls onButtonClick with a code. executeBindings attaches those listeners only when
 * the full-refresh bit is set, then rebinds the toolbar. mDirtyFlags is shared by setListener,
 * onChangeToolbar, invalidateAll and executeBindings, all under the lock on this.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

public class FragmentBindMobileBindingImpl extends FragmentBindMobileBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 submitButton, 2 titleLabel, 3 the toolbar included in view
        // 0, and 4 and 5 the mobile and SMS code inputs, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {com.wu.zx.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wu.zx.R.id.mobile, 4);
        sViewsWithIds.put(com.wu.zx.R.id.smsCodeEt, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentBindMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentBindMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent constructor: titleLabel comes from slot 2 while
        // submitButton comes from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (app.binding.IncludeToolbarBinding) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        setContainedBinding(this.toolbar);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        // Must come after both callbacks exist, because the bind it schedules passes them to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, and it is the only bit executeBindings acts on.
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
        // Variable id 1 is the listener; any other id is refused by returning false.
        if (1 == variableId) {
            setListener((com.wu.lan.ui.fragment.login.BindMobileFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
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
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock means that a bit set while the views update is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh. The listener bit 0x2 is never tested, yet
        // a new handler still takes effect because onClick reads this.listener on every tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleLabel.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(toolbar);
    }
    // Listeners
    @Override
    public void setListener(@Nullable com.wu.lan.ui.fragment.login.BindMobileFragment.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the id that setVariable accepts, so observers of listener learn of
        // the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.BindMobileFragment.ClickHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the tap is ignored.
                if (listenerJavaLangObjectNull) {
                    // Code 1 comes from submitButton, through mCallback1.
                    listener.onButtonClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.BindMobileFragment.ClickHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Code 2 comes from titleLabel, through mCallback2.
                    listener.onButtonClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
