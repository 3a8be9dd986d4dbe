/*
 * Connects nine clickable views of the device status screen to a
 * ZaldaRioFragment.ControlClickHandler kept in the inherited listener field. The constructor maps
 * 21 views from the layout, passes fourteen to the parent and keeps seven of its own. It then
 * creates nine ViewClickListener objects with ids 1 to 9 and calls invalidateAll. The requested
 * rebind runs executeBindings, which attaches the listeners when bit 0x2 is set. A click returns
 * through onClick, where the id selects either navigateTo or handleAction with a fixed number;
 * clicks made while no handler is set do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zaldario.ZaldaRioFragment;
import callback.ViewClickListener;
import com.wu.zx.R;

public class DeviceStatusBindingImpl extends FragmentTab1Binding implements ViewClickListener.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 20 are the views found by resource id; slots 0 to 9 come from binding tags
        // in the layout, and some of those reach only the parent constructor.
        sViewsWithIds.put(R.id.noDevice, 10);
        sViewsWithIds.put(R.id.hasDevice, 11);
        sViewsWithIds.put(R.id.deviceName, 12);
        sViewsWithIds.put(R.id.isConnected, 13);
        sViewsWithIds.put(R.id.hasDevice2, 14);
        sViewsWithIds.put(R.id.left_ear_battery, 15);
        sViewsWithIds.put(R.id.left_ear_level, 16);
        sViewsWithIds.put(R.id.right_ear_battery, 17);
        sViewsWithIds.put(R.id.right_ear_level, 18);
        sViewsWithIds.put(R.id.CDZBatteryLl, 19);
        sViewsWithIds.put(R.id.CDZBatteryText, 20);
    }

    /**
     * The id passed to each listener in the constructor is what onClick switches on; the field
     * names do not follow those ids, so use the constructor to find which action a view triggers.
     */
    @Nullable
    public final android.view.View.OnClickListener topClickListener;
    @Nullable
    public final android.view.View.OnClickListener leftClickListener;
    @Nullable
    public final android.view.View.OnClickListener bottomClickListener;
    @Nullable
    public final android.view.View.OnClickListener rightClickListener;
    @Nullable
    public final android.view.View.OnClickListener bottomIconClickListener;
    @Nullable
    public final android.view.View.OnClickListener rightIconClickListener;
    @Nullable
    public final android.view.View.OnClickListener connectClickListener;
    @Nullable
    public final android.view.View.OnClickListener settingsClickListener;
    @Nullable
    public final android.view.View.OnClickListener batteryClickListener;
    /**
     * Every bit is set until invalidateAll replaces it with 0x2; setListener ORs in 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.ImageView topIcon;
    @NonNull
    public final android.widget.ImageView bottomIcon;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.LinearLayout rightContainer;

    public DeviceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the tagged views at 1 to 9 and the id-mapped views at 10 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public DeviceStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 19 comes first and
        // slots 3, 1 and 2 sit in the middle, so this list and sViewsWithIds must change together.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[12], (android.widget.RelativeLayout) bindings[11], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.topIcon = (android.widget.ImageView) bindings[6];
        this.topIcon.setTag(null);
        this.bottomIcon = (android.widget.ImageView) bindings[7];
        this.bottomIcon.setTag(null);
        this.leftContainer = (android.widget.LinearLayout) bindings[8];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.LinearLayout) bindings[9];
        this.rightContainer.setTag(null);
        // These three views are fields of the parent but were also found by binding tags, so their
        // tags are cleared like those of the views held here.
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.linearLayout3.setTag(null);
        // Puts this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // listeners
        this.topClickListener = new ViewClickListener(this, 6);
        this.leftClickListener = new ViewClickListener(this, 4);
        this.bottomClickListener = new ViewClickListener(this, 2);
        this.rightClickListener = new ViewClickListener(this, 9);
        this.bottomIconClickListener = new ViewClickListener(this, 7);
        this.rightIconClickListener = new ViewClickListener(this, 5);
        this.connectClickListener = new ViewClickListener(this, 3);
        this.settingsClickListener = new ViewClickListener(this, 1);
        this.batteryClickListener = new ViewClickListener(this, 8);
        // Runs last, once every listener field is assigned, because executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        ZaldaRioFragment.ControlClickHandler listener;
        boolean hasListener;
        // Each case copies the handler into a local, so a concurrent setListener cannot change it
        // between the null check and the call. Example: a tap on rightContainer arrives from
        // rightClickListener with id 9 and calls handleAction(0); a tap on leftContainer comes
        // from batteryClickListener with id 8 and calls handleAction(1).
        switch (sourceId) {
            case 1:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    // Id 1 comes from textView8 and id 3 from textView7, and both end in
                    // navigateTo(1).
                    listener.navigateTo(1);
                }
                break;
            case 2:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.navigateTo(3);
                }
                break;
            case 3:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.navigateTo(1);
                }
                break;
            case 4:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(5);
                }
                break;
            case 5:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(6);
                }
                break;
            case 6:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(7);
                }
                break;
            case 7:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(8);
                }
                break;
            case 8:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(1);
                }
                break;
            case 9:
                listener = this.listener;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.handleAction(0);
                }
                break;
            default:
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a setListener made during the view updates
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x2 is set by invalidateAll(); click listeners are attached then
        if ((dirtyFlags & 0x2L) != 0) {
            // This view-to-listener pairing fixes the ids: leftIcon 4, rightIcon 5, topIcon 6,
            // bottomIcon 7, leftContainer 8, rightContainer 9, textView7 3, textView8 1,
            // linearLayout3 2.
            this.leftIcon.setOnClickListener(this.leftClickListener);
            this.rightIcon.setOnClickListener(this.rightIconClickListener);
            this.topIcon.setOnClickListener(this.topClickListener);
            this.bottomIcon.setOnClickListener(this.bottomIconClickListener);
            this.leftContainer.setOnClickListener(this.batteryClickListener);
            this.rightContainer.setOnClickListener(this.rightClickListener);
            this.textView7.setOnClickListener(this.connectClickListener);
            this.textView8.setOnClickListener(this.settingsClickListener);
            this.linearLayout3.setOnClickListener(this.bottomClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial all-ones value and a 0x1 left by
        // setListener before its rebind has run.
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
            // Overwrites instead of ORing; bit 0x2 is the only one executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every id reports that nothing changed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setListener(@Nullable ZaldaRioFragment.ControlClickHandler Listener) {
        // Raises only bit 0x1, which executeBindings does not test; the new handler takes effect
        // because onClick reads this field at click time, not because any view is bound again.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; a value of the wrong type fails the cast, and
        // other ids return false.
        if (1 == variableId) {
            setListener((ZaldaRioFragment.ControlClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
