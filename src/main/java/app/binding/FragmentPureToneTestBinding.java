/*
 * Declares the fields of the pure-tone test layout, namely labels, ear buttons, a segmented
 * progress bar, a voice wave view, a GIF view and the included toolbar, plus the bindable click
 * handler mFragment and static inflate and bind entry points. The constructor takes the views in a
 * different order from the field list and assigns each by name; the concrete class decides which
 * mapped slot feeds each parameter. setFragment is left abstract so the concrete binding can
 * record the change and schedule a rebind, while getFragment reads the shared field directly.
 * Overloads without a component use DataBindingUtil's default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wu.lan.ui.fragment.device.PureToneTestFragment;
import com.wu.lan.view.SegmentProgressBar;
import com.wu.lan.view.voicewaveview.VoiceWaveView;
import com.wu.zx.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentPureToneTestBinding extends ViewDataBinding {
    /**
     * Bindable property id 1; the concrete binding reads it at tap time to dispatch clicks.
     */
    @Bindable
    public PureToneTestFragment.ProxyClickHandler mFragment;

    @NonNull
    public final TextView currentLevelVolume;

    @NonNull
    public final TextView currentVolumeLevel;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final TextView leftEarButton;

    @NonNull
    public final SegmentProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView rightEarButton;

    @NonNull
    public final VoiceWaveView voiceWaveView;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final TextView unitLabel;

    /**
     * The parameter order must match the concrete constructor's arguments exactly. Most parameters
     * are TextViews, so swapping two compiles fine and silently swaps the views.
     */
    public FragmentPureToneTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView titleLabel, TextView currentLevelVolume, TextView currentVolumeLevel,
                                          GifImageView gifView, IncludeToolbarBinding toolbar, TextView leftEarBtn,
                                          SegmentProgressBar progressBar, TextView progressText, TextView rightEarBtn,
                                          TextView unitLabel, VoiceWaveView voiceWaveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLevelVolume = currentLevelVolume;
        this.currentVolumeLevel = currentVolumeLevel;
        this.gifView = gifView;
        // The parameter leftEarBtn fills the field leftEarButton, and rightEarBtn fills
        // rightEarButton below.
        this.leftEarButton = leftEarBtn;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.rightEarButton = rightEarBtn;
        this.voiceWaveView = voiceWaveView;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
        this.unitLabel = unitLabel;
    }

    /**
     * Implementations decide whether a new handler marks the binding dirty and notifies observers.
     */
    public abstract void setFragment(@Nullable PureToneTestFragment.ProxyClickHandler Fragment);

    @Nullable
    public PureToneTestFragment.ProxyClickHandler getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPureToneTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPureToneTestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPureToneTestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pure_tone_test, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentPureToneTestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pure_tone_test, null, false,
                component);
    }

    /**
     * The component-less form passes on DataBindingUtil's default component.
     */
    public static FragmentPureToneTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPureToneTestBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast depends on the view coming from fragment_pure_tone_test.
        return (FragmentPureToneTestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pure_tone_test);
    }
}
