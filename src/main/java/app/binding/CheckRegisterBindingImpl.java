/*
 * Connects three clickable views of the check-register screen to one ClickHandler through numbered
 * ViewClickListener objects. The constructor maps the layout's views into a six-slot array, keeps
 * them, creates listeners with ids 1 to 3 and then calls invalidateAll. The rebind that follows
 * runs executeBindings, which attaches the listeners once it sees bit 0x2. A click comes back
 * through onClick with its listener's id and is forwarded as onButtonClick with that same number
 * to whatever mCallback holds at that moment. mDirtyFlags, guarded by this object's monitor,
 * records the pending updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;
import com.wu.lan.ui.fragment.login.CheckRegisterFragment;
import com.wu.zx.R;

public class CheckRegisterBindingImpl extends CheckRegisterBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.agreementCheck, 4);
        sViewsWithIds.put(R.id.agreementText, 5);
    }

    @Nullable
    public final android.view.View.OnClickListener registerClickListener;

    @Nullable
    public final android.view.View.OnClickListener submitClickListener;

    @Nullable
    public final android.view.View.OnClickListener linkClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2, and
     * setCallback ORs in 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView agreementLink;
    @NonNull
    public final android.widget.TextView registerButton;

    public CheckRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the tagged views, 4 and 5 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CheckRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 1 become agreementCheck, agreementText and submitText in the parent
        // class, in that argument order.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1]);
        // The tag was only needed to locate the view during mapping, so it is cleared; setRootTag
        // then puts this binding on the root so it can be found from the root view.
        this.submitText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementLink = (android.widget.TextView) bindings[2];
        this.agreementLink.setTag(null);
        this.registerButton = (android.widget.TextView) bindings[3];
        this.registerButton.setTag(null);
        setRootTag(root);
        // listeners
        this.registerClickListener = new ViewClickListener(this, 3);
        this.submitClickListener = new ViewClickListener(this, 1);
        this.linkClickListener = new ViewClickListener(this, 2);
        // Runs after all listener fields are assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Each case reads mCallback into a local, so a concurrent setCallback cannot null it
        // between the check and the call. Example: a tap on agreementLink arrives with sourceId 2
        // and calls onButtonClick(2); with no handler the tap is dropped.
        switch (sourceId) {
            case 1:
                CheckRegisterFragment.ClickHandler callbackParam1 = mCallback;
                boolean callbackParamJavaLangObjectNull1 = (callbackParam1 != null);
                if (callbackParamJavaLangObjectNull1) {
                    callbackParam1.onButtonClick(1);
                }
                break;
            case 2:
                CheckRegisterFragment.ClickHandler callbackParam2 = mCallback;
                boolean callbackParamJavaLangObjectNull2 = (callbackParam2 != null);
                if (callbackParamJavaLangObjectNull2) {
                    callbackParam2.onButtonClick(2);
                }
                break;
            case 3:
                CheckRegisterFragment.ClickHandler callbackParam3 = mCallback;
                boolean callbackParamJavaLangObjectNull3 = (callbackParam3 != null);
                if (callbackParamJavaLangObjectNull3) {
                    callbackParam3.onButtonClick(3);
                }
                break;
            default:
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while the views are
        // being updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x2 is set by invalidateAll(); click listeners are attached then
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitText.setOnClickListener(this.submitClickListener);
            this.agreementLink.setOnClickListener(this.linkClickListener);
            this.registerButton.setOnClickListener(this.registerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped; nothing is lost, since
            // executeBindings never acts on bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    public void setCallback(@Nullable CheckRegisterFragment.ClickHandler Callback) {
        // The field is written before the flag is raised, so the rebind and any later click see
        // the new handler.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; a value of another type fails the cast, and any other id
        // returns false so the caller knows this binding did not take it.
        if (1 == variableId) {
            setCallback((CheckRegisterFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
