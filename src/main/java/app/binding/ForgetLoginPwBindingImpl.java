/*
 * Binds a layout of four text fields and two clickable TextViews, and routes the two clicks to the
 * ForgetLoginPwFragment.ClickHandler set through setCallback. mapBindings fills seven slots: 0 is
 * the RelativeLayout root, 1 and 2 are the tagged TextViews, and 3 to 6 are the EditTexts. Each
 * button gets a ViewClickListener whose id comes back through onClick. The callback is read only
 * at that point, so setting it later needs no rebind. mDirtyFlags, guarded by the instance lock,
 * records a full invalidation (0x2) and a callback change (0x1).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.login.ForgetLoginPwFragment;
import callback.ViewClickListener;

import com.wu.zx.R;

/**
 * Binds four EditTexts found by id (indices 3 to 6) and two TextViews at indices 1 and 2. Clicks
 * on the two TextViews go to ForgetLoginPwFragment.ClickHandler.
 */
public class ForgetLoginPwBindingImpl extends ForgetLoginPwBinding implements ViewClickListener.ClickListener {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginAccount, 3);
    sViewsWithIds.put(R.id.loginCode, 4);
    sViewsWithIds.put(R.id.loginPw1, 5);
    sViewsWithIds.put(R.id.loginPw2, 6);
  }

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.Nullable
  public final View.OnClickListener secondClickListener;

  @androidx.annotation.Nullable
  public final View.OnClickListener firstClickListener;

  public ForgetLoginPwBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Seven slots: the root plus six views, of which only the four EditTexts have id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * The superclass takes sendButton from slot 2, the EditTexts from slots 3 to 6 and backButton
   * from slot 1, in that order.
   */
  public ForgetLoginPwBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices 1 and 2 have no id entry, so mapBindings finds them by tag. Those tags are cleared
    // below.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (TextView) bindings[1]
        );
    this.sendButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    // Both listeners are created before invalidateAll(), so they exist whenever bit 0x2 is pending. Id 2
    // serves sendButton and id 1 serves backButton.
    this.secondClickListener = new ViewClickListener(this, 2);
    this.firstClickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive while bindings run
      // stay pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the listeners are attached only after a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {
        // A later setCallback sets only 0x1, so the listeners are not reattached. They reach the
        // new callback through onClick.
        this.sendButton.setOnClickListener(secondClickListener);
        this.backButton.setOnClickListener(firstClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // No binding is nested here, so only this binding's own flags count.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; setCallback sets 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The local field count is 0, so there is no observed field to report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the callback. Any other id returns false, which tells the caller this
    // layout does not have that variable.
    if (1 == variableId) {
        // A value of another type throws ClassCastException, and null clears the callback.
        setCallback(((ForgetLoginPwFragment.ClickHandler) variable));
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@androidx.annotation.Nullable ForgetLoginPwFragment.ClickHandler callback) {
    this.callback = callback;
    synchronized(this) {
        // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so the resulting pass changes
        // no view.
        mDirtyFlags |= 0x1L;
    }
    // 1 is the variable id of the callback
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Source ids match the listener ids: 1 comes from backButton and 2 from sendButton. Any other
    // id is ignored.
    if (sourceId != 1) {
      if (sourceId == 2) {
        // The callback is read once into a local, so a concurrent setCallback(null) cannot null it
        // between the check and the call.
        ForgetLoginPwFragment.ClickHandler callback = this.callback;
        if (callback != null) {
            callback.onButtonClick(2);
        }
      }
    } else {
      ForgetLoginPwFragment.ClickHandler callback = this.callback;
      if (callback != null) {
          callback.onButtonClick(1);
      }
    }
  }

  /**
   * Initialised to all ones right after the super constructor returns, so it holds that value
   * until invalidateAll sets exactly 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
