/*
 * Concrete binding for a hearing report screen. mapBindings fills a 25-slot array: slot 0 is the
 * root RelativeLayout, slot 1 the title view, slot 2 the included toolbar layout, and slots 3-24
 * the id'd views, from the scroll view and user fields to the left and right ear charts, results
 * and segmented bars. The constructor hands 24 of these to the base class in the base class's
 * parameter order, which differs from slot order. Dirty bits in mDirtyFlags, guarded by
 * synchronized(this), decide what executeBindings does. A click on the title view calls the stored
 * SaveClickHandler with action 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

import callback.ViewClickListener;

public class HearingReportBindingImpl extends HearingReportFragmentBinding implements ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots matches the count passed to mapBindings below; the include_toolbar layout
        // declared under slot 0 is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{com.wu.zx.R.layout.include_toolbar});
        // Ids map to slots 3-24; the root and title view, slots 0 and 1, are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.company_logo, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.userAge, 7);
        sViewsWithIds.put(R.id.userGender, 8);
        sViewsWithIds.put(R.id.deviceDodel, 9);
        sViewsWithIds.put(R.id.test_date, 10);
        sViewsWithIds.put(R.id.leftEarlayout, 11);
        sViewsWithIds.put(R.id.leftEarlineChart, 12);
        sViewsWithIds.put(R.id.leftEarResultNum, 13);
        sViewsWithIds.put(R.id.leftEarResultMaxNum, 14);
        sViewsWithIds.put(R.id.leftEarResultMinNum, 15);
        sViewsWithIds.put(R.id.slider_type_bar_view_left, 16);
        sViewsWithIds.put(R.id.left_ear_result, 17);
        sViewsWithIds.put(R.id.rightEarlayout, 18);
        sViewsWithIds.put(R.id.rightEarlineChart, 19);
        sViewsWithIds.put(R.id.rightEarResultNum, 20);
        sViewsWithIds.put(R.id.rightEarResultMaxNum, 21);
        sViewsWithIds.put(R.id.rightEarResultMinNum, 22);
        sViewsWithIds.put(R.id.slider_type_bar_view_right, 23);
        sViewsWithIds.put(R.id.right_ear_result, 24);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public HearingReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root fills all 25 slots for the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public HearingReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: for example, the
        // second argument is slot 5 (company_logo) and the last is slot 6 (userName).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (IncludeToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.wu.lan.view.CircleThumbSegmentedBarView) bindings[16]
            , (com.wu.lan.view.CircleThumbSegmentedBarView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings matched on the title view.
        this.titleText.setTag(null);
        // legendBinding is registered as contained, so its rebind requests route through this
        // binding.
        this.setContainedBinding(legendBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
        this.legendBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 comes only from invalidateAll. The 0x2 bit from setHandler causes no view work,
        // because onClick reads mHandler when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
        // The nested binding runs after this layout's own work on each pass.
        ViewDataBinding.executeBindingsOn(legendBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in legendBinding also counts as pending here.
        if (legendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops 0x1 and 0x2; only 0x4 drives work in executeBindings.
            mDirtyFlags = 0x4L;
        }
        legendBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // handler
        com.wu.lan.ui.fragment.device.HearingReportFragment.SaveClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is ignored, so any click through clickListener calls onAction(1); with no
        // handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onAction(1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): legend
        flag 1 (0x2L): handler
    flag mapping end*/
    @Override
    public void setHandler(@Nullable com.wu.lan.ui.fragment.device.HearingReportFragment.SaveClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id that setVariable routes to setHandler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the handler; other ids return false and change nothing.
        if (1 == variableId) {
            setHandler((com.wu.lan.ui.fragment.device.HearingReportFragment.SaveClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot (the constructor passes a count of 1).
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets bit 0x1 and returns true, so a rebind follows; other ids return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
