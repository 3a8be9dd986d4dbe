/*
 * Concrete binding for a scrolling tab screen in which nine views each report a numbered menu
 * choice to a Tab2Fragment.MenuClickListener. Construction maps thirteen slots. Ten views go to
 * the base class and three stay here. It then clears the mapping tags, builds nine
 * ViewClickListener wrappers numbered 1 to 9 and calls invalidateAll. The first executeBindings
 * after that attaches the wrappers. onClick switches on the wrapper number, reads the current
 * callback and, when it is not null, passes a menu code that often differs from that number. There
 * are no includes and no observed fields, so onFieldChange reports no change for any input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;
import com.wu.lan.ui.fragment.main.Tab2Fragment;
import com.wu.zx.R;

/**
 * Implements ViewClickListener.ClickListener so that each of the nine wrappers can be built around
 * this binding.
 */
public class FragmentTab2BindingImpl extends Tab2Binding implements ViewClickListener.ClickListener {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  public final NestedScrollView mboundView0;

  /**
   * Slot 5, held here rather than by the base class; it gets mCallback5.
   */
  @androidx.annotation.NonNull
  public final TextView userNameText;

  /**
   * Slot 9; it gets mCallback9.
   */
  @androidx.annotation.NonNull
  public final TextView mobileText;

  /**
   * One wrapper per tappable view. The digit in each field name matches the number the wrapper is
   * built with.
   */
  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback8;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback9;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback6;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback7;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback4;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback5;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback3;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback1;

  @androidx.annotation.Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * Bit 0x2 is the one executeBindings checks before attaching click listeners. setCallback sets 0x1.
   */
  public long mDirtyFlags = -1L;

  static  {
    // The layout has no includes, so mapBindings receives null for them.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    // avatar, userName and mobile are found by id and stored in slots 10 to 12. Slots 0 to 9 are
    // views that mapBindings finds through their binding tags.
    sViewsWithIds.put(R.id.avatar, 10);
    sViewsWithIds.put(R.id.userName, 11);
    sViewsWithIds.put(R.id.mobile, 12);
  }

  public FragmentTab2BindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Thirteen slots, numbered 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
  }

  public FragmentTab2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which fits onFieldChange returning
    // false. The base class receives ten views; slots 0, 5 and 9 are kept here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the mapping tags on the root and on each of the nine views that gets a click
    // listener.
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    this.firstContainer.setTag(null);
    this.secondContainer.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.userNameText = (android.widget.TextView) bindings[5];
    this.userNameText.setTag(null);
    this.mobileText = (android.widget.TextView) bindings[9];
    this.mobileText.setTag(null);
    this.thirdContainer.setTag(null);
    this.detailText.setTag(null);
    this.footerText.setTag(null);
    this.setRootTag(root);
    // Each wrapper gets its own number, and onClick's switch handles the numbers 1 to 9.
    this.mCallback8 = new ViewClickListener(this, 8);
    this.mCallback9 = new ViewClickListener(this, 9);
    this.mCallback6 = new ViewClickListener(this, 6);
    this.mCallback7 = new ViewClickListener(this, 7);
    this.mCallback4 = new ViewClickListener(this, 4);
    this.mCallback5 = new ViewClickListener(this, 5);
    this.mCallback3 = new ViewClickListener(this, 3);
    this.mCallback1 = new ViewClickListener(this, 1);
    this.mCallback2 = new ViewClickListener(this, 2);
    // Runs last, after every final field is assigned, because it may schedule executeBindings.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is set, so the first executeBindings attaches all nine click listeners.
      mDirtyFlags = 2L;
    }
    // Schedules the pass rather than running it now.
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no includes, so pending means only that a bit is set here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the variable id of the callback
    if (1 == variableId) {
      // Unchecked cast: an object of another type throws ClassCastException. Ids other than 1
      // return false.
      setCallback((com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@androidx.annotation.Nullable Tab2Fragment.MenuClickListener Callback) {
    // Written before the lock is taken. onClick copies it into a local before its null check.
    this.mCallback = Callback;
    synchronized(this) {
      // executeBindings ignores 0x1. onClick reads mCallback on each tap, so a new callback takes effect
      // without rewiring.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 1, the id setVariable maps to the callback.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, every change report is declined.
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so bits set during this pass are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners are attached only on a pass that follows invalidateAll. A later setCallback does not
    // re-enter this block.
    if ((dirtyFlags & 0x2L) != 0) {
        // Example: nameText gets the wrapper built with 7, and case 7 of onClick calls
        // onMenuClick(9). secondContainer gets wrapper 1, whose case passes 1.
        this.nameText.setOnClickListener(mCallback7);
        this.subtitleText.setOnClickListener(mCallback6);
        this.firstContainer.setOnClickListener(mCallback4);
        this.secondContainer.setOnClickListener(mCallback1);
        this.userNameText.setOnClickListener(mCallback5);
        this.mobileText.setOnClickListener(mCallback9);
        this.thirdContainer.setOnClickListener(mCallback3);
        this.detailText.setOnClickListener(mCallback2);
        this.footerText.setOnClickListener(mCallback8);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Wrapper numbers map to menu codes as follows: 1 gives 1, 2 gives 4, 3 gives 5, 4 gives 2, 5
    // gives 7, 6 gives 8, 7 gives 9, 8 gives 10 and 9 gives 11. A number outside 1 to 9 matches no
    // case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        // While the callback is null, taps in this case are dropped. The same check guards every
        // case.
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(1);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          // Wrapper 2 is attached to detailText.
          callback.onMenuClick(4);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(5);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          // Wrapper 4 is attached to firstContainer.
          callback.onMenuClick(2);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(7);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(8);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(9);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          // Wrapper 8 is attached to footerText, and wrapper 9 below to mobileText.
          callback.onMenuClick(10);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        com.wu.lan.ui.fragment.main.Tab2Fragment.MenuClickListener callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);

        if (callbackJavaLangObjectNull) {

          callback.onMenuClick(11);
        }
        break;
      }
    }
  }
}
