/*
 * Concrete binding for the pure-tone result layout: it locates the views, owns the included
 * toolbar binding, and turns taps on two views into navigate calls on the current callback. A long
 * of dirty bits records what needs rebinding. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the bits under the lock. That pass attaches the
 * click listeners when the full-pass bit is set, then runs the toolbar's own pass. Taps reach
 * onClick through a ViewClickListener built with id 1 or 2, and onClick calls navigate with that
 * id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.PureToneTestResultFragment;
import com.wu.lan.view.CircleThumbSegmentedBarView;
import com.wu.zx.R;

import callback.ViewClickListener;

public class PureToneTestResultBindingImpl extends PureToneTestResultBinding implements ViewClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // There are sixteen slots. Slot 0 is the root, and 1 and 2 are views found by their tags. Slot
    // 3 holds the included toolbar binding, and 4 to 15 come from VIEWS_WITH_IDS below.
    INCLUDES = new IncludedLayouts(16);
    // The include sits directly under the view in slot 0, and its binding goes to slot 3.
    INCLUDES.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {R.layout.include_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.left_ea, 4);
    VIEWS_WITH_IDS.put(R.id.right_ear, 5);
    VIEWS_WITH_IDS.put(R.id.result, 6);
    VIEWS_WITH_IDS.put(R.id.lineChart, 7);
    VIEWS_WITH_IDS.put(R.id.leftEarlayout, 8);
    VIEWS_WITH_IDS.put(R.id.slider_type_bar_view_left, 9);
    VIEWS_WITH_IDS.put(R.id.left_ear_result_num, 10);
    VIEWS_WITH_IDS.put(R.id.left_ear_result, 11);
    VIEWS_WITH_IDS.put(R.id.rightEarlayout, 12);
    VIEWS_WITH_IDS.put(R.id.slider_type_bar_view_right, 13);
    VIEWS_WITH_IDS.put(R.id.right_ear_result_num, 14);
    VIEWS_WITH_IDS.put(R.id.right_ear_result, 15);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @Nullable
  public final android.view.View.OnClickListener clickListener1;

  @Nullable
  public final android.view.View.OnClickListener clickListener2;

  // property

  public long dirtyFlags = -1L;

  public PureToneTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the 16-slot array that the other
    // constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
  }

  public PureToneTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots reach the superclass in its parameter order, not slot order. For example,
    // leftEarResult comes from slot 11 and leftEarResultNum from slot 10. The 1 is the
    // observed-field count; the toolbar is local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (IncludeToolbarBinding) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[8]
        , (LineChart) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[12]
        , (CircleThumbSegmentedBarView) bindings[9]
        , (CircleThumbSegmentedBarView) bindings[13]
        );
    // Links the toolbar binding to this one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
    this.setContainedBinding(this.toolbar);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find this view.
    this.rootLayout.setTag(null);
    this.actionLayout = (LinearLayout) bindings[1];
    this.actionLayout.setTag(null);
    this.actionText = (TextView) bindings[2];
    this.actionText.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    this.clickListener1 = new ViewClickListener(this, 1);
    this.clickListener2 = new ViewClickListener(this, 2);
    // Sets bit 0x4 so the first executeBindings attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, because 0x4 alone triggers everything executeBindings
        // does, so earlier 0x1 or 0x2 bits add nothing.
        dirtyFlags = 0x4L;
    }
    // The toolbar is invalidated before requestRebind, so the single scheduled pass also redoes
    // the toolbar's bindings through executeBindingsOn.
    toolbar.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar is checked outside the lock, so this binding never holds its own monitor while
    // calling into the toolbar binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the callback. Any other id returns false, telling the caller that this
    // layout has no such variable.
    if (1 == variableId) {
      setCallback((PureToneTestResultFragment.PureToneNavigator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable PureToneTestResultFragment.PureToneNavigator CallBack) {
    this.callback = CallBack;
    synchronized(this) {
        // executeBindings never tests 0x2. The listeners read callback at click time, so a new value takes
        // effect without rebinding.
        dirtyFlags |= 0x2L;
    }
    // Tells observers of property id 1, the same id that setVariable accepts, that callback
    // changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar binding the same owner, so both bindings observe with one lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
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
    // Field id 0 means the toolbar binding itself changed. Returning true tells the base class
    // that a rebind is needed, and other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and schedule another pass instead of being wiped. Example: after construction the
        // bits are 0x4, and setCallback makes them 0x6. This pass attaches the listeners and
        // leaves 0, so a later setCallback gives 0x2 and the listeners are not attached again.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full pass, that is, after construction or invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionLayout.setOnClickListener(this.clickListener1);
        this.actionText.setOnClickListener(this.clickListener2);
    }
    // Runs whatever bits were set, so pending toolbar changes are applied on every pass of this
    // binding.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    // callbackArg_0 is the id that the ViewClickListener was built with; the view argument is not
    // used.
    switch(callbackArg_0) {
        case 1: {
            // callback != null
            boolean CallBackJavaLangObjectNull = false;
            // Reading the field once means the null check and the call use the same navigator even
            // if setCallback runs between them.
            PureToneTestResultFragment.PureToneNavigator tmpCallBack = callback;

            CallBackJavaLangObjectNull = (tmpCallBack) != (null);
            if (CallBackJavaLangObjectNull) {



                // A tap on actionLayout arrives here, so the navigator receives 1.
                tmpCallBack.navigate(1);
            }
            break;
        }
        case 2: {
            // callback != null
            boolean CallBackJavaLangObjectNull = false;
            PureToneTestResultFragment.PureToneNavigator tmpCallBack = callback;

            CallBackJavaLangObjectNull = (tmpCallBack) != (null);
            if (CallBackJavaLangObjectNull) {



                // A tap on actionText arrives here, so the navigator receives 2.
                tmpCallBack.navigate(2);
            }
            break;
        }
    }
}
}
