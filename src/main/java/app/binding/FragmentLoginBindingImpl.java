/*
 * Binds the fragment_login layout: it maps fourteen views, six of them clickable, and turns each
 * tap into a navigate call on the bindable LoginNavigationHandler. Six ViewClickListener objects
 * carry source ids back into onClick, which chooses the navigation code by source id.
 * executeBindings attaches the listeners on the full-refresh pass. The layout has no included
 * layout and no observed field, so onFieldChange reports no change. Besides listener, the only
 * mutable state is mDirtyFlags, guarded by the lock on this.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ViewClickListener.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 13 are views found by id. Slot 0 is the root and slots 1 to 6 are the
        // clickable views, none of which has an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wu.zx.R.id.loginAccount, 7);
        sViewsWithIds.put(com.wu.zx.R.id.loginPw, 8);
        sViewsWithIds.put(com.wu.zx.R.id.agreement1Check, 9);
        sViewsWithIds.put(com.wu.zx.R.id.textView2, 10);
        sViewsWithIds.put(com.wu.zx.R.id.agreement1, 11);
        sViewsWithIds.put(com.wu.zx.R.id.agreement2, 12);
        sViewsWithIds.put(com.wu.zx.R.id.other_method, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 to 13, matching the highest id slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The clickable views take slots 1 (titleText), 2 (smsLogin), 3
        // (loginButton), 4 (quickLogin), 5 (forgetPw) and 6 (registerText).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.loginButton.setTag(null);
        this.registerText.setTag(null);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[1]);
        this.titleText.setTag(null);
        this.forgetPw.setTag(null);
        this.smsLogin.setTag(null);
        this.quickLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 6);
        mCallback4 = new ViewClickListener(this, 3);
        mCallback5 = new ViewClickListener(this, 4);
        mCallback6 = new ViewClickListener(this, 5);
        // Must follow the callback assignments, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the listener, is accepted; any other id returns false.
        if (1 == variableId) {
            setListener((com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a tap on loginButton runs mCallback4, which has source 3 and leads to
        // navigate(1). A tap on registerText runs mCallback3, which has source 6 and leads to
        // navigate(7).
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback4);
            this.registerText.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
            this.forgetPw.setOnClickListener(mCallback6);
            this.smsLogin.setOnClickListener(mCallback2);
            this.quickLogin.setOnClickListener(mCallback5);
        }
    }
    // Listeners
    @Override
    public void setListener(@Nullable com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
                // Bit 0x1 is not tested by executeBindings. A new handler still works because
                // onClick reads this.listener on every tap.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Codes by source: titleText sends 3, smsLogin 2, loginButton 1, quickLogin 5, forgetPw 6
        // and registerText 7. Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // With a null listener the tap is ignored. The same null check guards every case
                // below.
                if (listenerJavaLangObjectNull) {
                    listener.navigate(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.navigate(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.navigate(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.navigate(5);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.navigate(6);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.wu.lan.ui.fragment.login.LoginFragment.LoginNavigationHandler listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.navigate(7);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
