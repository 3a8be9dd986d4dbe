/*
 * Concrete binding for the registration layout. It locates the root, three tappable text views and
 * four inputs, and routes taps on the tappable views to the callback's navigate method with ids 1
 * to 3. There is no included layout and no observed field, so the dirty bits track only the
 * callback and the full pass. executeBindings attaches the three click listeners when the
 * full-pass bit 0x2 is set. The constructor calls invalidateAll, so the first pass attaches them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wu.lan.ui.fragment.login.RegisterFragment;
import com.wu.zx.R;

import callback.ViewClickListener;

public class RegisterBindingImpl extends RegisterBinding implements ViewClickListener.ClickListener {

  /**
   * Null because fragment_register includes no other layout.
   */
  @Nullable
  public static final IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // Slots 4 to 7 are found by view id. Slots 0 to 3 are the root and the three tappable views,
    // found by their tags.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.loginAccount, 4);
    VIEWS_WITH_IDS.put(R.id.loginCode, 5);
    VIEWS_WITH_IDS.put(R.id.loginPw1, 6);
    VIEWS_WITH_IDS.put(R.id.loginPw2, 7);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener clickListener2;

  @Nullable
  public final android.view.View.OnClickListener clickListener3;

  @Nullable
  public final android.view.View.OnClickListener clickListener1;

  // property
  public long dirtyFlags = -1L;

  public RegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, matching indexes 0 to 7 that the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  public RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields are passed, so onFieldChange has nothing to route. Slot order differs
    // from parameter order: sendCodeButton is slot 1, backButton slot 2 and submitButton slot 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the marker tag that mapBindings used to find each tagged view.
    this.submitButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sendCodeButton.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener2 = new ViewClickListener(this, 2);
    this.clickListener3 = new ViewClickListener(this, 3);
    this.clickListener1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any bits, since the full pass covers whatever the 0x1 bit would.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There is no contained binding, so the answer depends only on this binding's own bits.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setCallback((RegisterFragment.RegisterNavigationHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable RegisterFragment.RegisterNavigationHandler callback) {
    this.callback = callback;
    synchronized(this) {
        // executeBindings never tests 0x1. The listeners read callback at click time, so a new value applies at
        // once.
        dirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id that setVariable maps to the callback.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with no observed fields no child change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Snapshotting then clearing under the lock keeps bits set during the pass for the next
        // one. Example: after construction the bits are 0x2, and setCallback makes them 0x3. This
        // pass attaches the listeners and leaves 0.
        this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full pass, that is, after construction or invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        // Wired to listener 3, so a tap on submitButton ends as navigate(3).
        this.submitButton.setOnClickListener(this.clickListener3);
        this.sendCodeButton.setOnClickListener(this.clickListener1);
        this.backButton.setOnClickListener(this.clickListener2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    switch(callbackArg_0) {
        case 1: {
            // callback != null
            boolean CallBackJavaLangObjectNull = false;
            // The callback is read once, so the null check and the call see one value.
            RegisterFragment.RegisterNavigationHandler tmpCallBack = callback;

            CallBackJavaLangObjectNull = (tmpCallBack) != (null);
            if (CallBackJavaLangObjectNull) {



                // A tap on sendCodeButton ends here.
                tmpCallBack.navigate(1);
            }
            break;
        }
        case 2: {
            // callback != null
            boolean CallBackJavaLangObjectNull = false;
            RegisterFragment.RegisterNavigationHandler tmpCallBack = callback;

            CallBackJavaLangObjectNull = (tmpCallBack) != (null);
            if (CallBackJavaLangObjectNull) {



                // A tap on backButton ends here.
                tmpCallBack.navigate(2);
            }
            break;
        }
        case 3: {
            // callback != null
            boolean CallBackJavaLangObjectNull = false;
            RegisterFragment.RegisterNavigationHandler tmpCallBack = callback;

            CallBackJavaLangObjectNull = (tmpCallBack) != (null);
            if (CallBackJavaLangObjectNull) {



                // A tap on submitButton ends here.
                tmpCallBack.navigate(3);
            }
            break;
        }
    }
}
}
