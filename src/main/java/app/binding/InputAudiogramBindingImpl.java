/*
 * Concrete binding for the audiogram-input layout. It maps ten views onto the abstract fields and
 * routes clicks on the unit label to the fragment's NextPageHandler. Construction maps the views,
 * registers the included toolbar, creates one ViewClickListener with callback id 1 and calls
 * invalidateAll, so the first executeBindings attaches that listener. Afterwards setHandler and
 * toolbar changes raise bits in mDirtyFlags, and executeBindings copies and clears them under the
 * lock before it runs the toolbar. A click reads the current handler and calls onNextClick(1) only
 * when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.wu.lan.ui.fragment.device.InputAudiogramFragment;
import com.wu.zx.R;

public class InputAudiogramBindingImpl extends InputAudiogramBinding implements ViewClickListener.ClickListener {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots. Index 0 is the RelativeLayout root, 1 is the LinearLayout holding the
    // include, 2 is the unit label, 3 is the toolbar binding, and 4 to 9 are the id-mapped views
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view at index 1, and its binding is stored at index 3.
    sIncludes.setIncludes(1, 
        new String[] {"include_toolbar"},
        new int[] {3},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array index the constructor casts. For example, R.id.number_label goes
    // to 9 and becomes the NumberWheelLayout.
    sViewsWithIds.put(R.id.leftEarBtn, 4);
    sViewsWithIds.put(R.id.rightEarBtn, 5);
    sViewsWithIds.put(R.id.lineChart, 6);
    sViewsWithIds.put(R.id.recyclerView1, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.number_label, 9);
  }

  /**
   * This listener is created once in the constructor and leads to onClick with callback id 1.
   */
  @androidx.annotation.Nullable
  public final View.OnClickListener mCallback1;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  // bit 0: toolbar, bit 1: handler, bit 2: full rebind
  public long mDirtyFlags;

  public InputAudiogramBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public InputAudiogramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The unit label comes from index 2 and the NumberWheelLayout from index 9. The 1 is the count
    // of observed local fields, which is the toolbar.
    super(bindingComponent, root, 1, (IncludeToolbarBinding) bindings[3], (TextView) bindings[4], (LineChart) bindings[6], (TextView) bindings[2], (NumberWheelLayout) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[5]);
    // Starts with every bit set until invalidateAll narrows the flags to the full-rebind bit.
    this.mDirtyFlags = -1L;
    // Lets toolbar field changes reach onFieldChange as localFieldId 0.
    setContainedBinding(this.toolbar);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Views found by position have their tags cleared once mapped, and unitLabel is cleared here
    // along with the two layouts.
    this.unitLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Runs after mCallback1 exists, so the initial full rebind has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, the full-rebind bit, which executeBindings uses to attach the click
      // listener.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the handler. Any other id is reported as not set.
    if (1 == variableId) {
      setHandler((InputAudiogramFragment.NextPageHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(
      @androidx.annotation.Nullable
      InputAudiogramFragment.NextPageHandler Handler) {
    this.handler = Handler;
    synchronized(this) {
      // Bit 0x2 records the handler change. onClick reads the field at click time, so a new
      // handler takes effect without a view update.
      mDirtyFlags |= 0x2L;
    }
    // Property id 1 matches the variable id that setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so both bindings follow one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Field 0 of the toolbar sets bit 0x1. Other field ids return false.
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
      // The flags are copied and cleared under the lock, so a flag raised while views update is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full rebind, with dirtyFlags of 0x4 or 0x6 for example.
      // A handler-only change of 0x2 skips this step.
      this.unitLabel.setOnClickListener(mCallback1);
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    boolean handlerJavaLangObjectNull = false;
    // Reading the field once means the null check and the call see the same handler.
    InputAudiogramFragment.NextPageHandler handler = this.handler;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      // The argument to onNextClick is fixed at 1, and neither callbackArg_0 nor the clicked view
      // is used.
      handler.onNextClick(1);
    }
  }
}
