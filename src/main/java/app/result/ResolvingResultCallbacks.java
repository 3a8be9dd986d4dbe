package app.result;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.internal.Preconditions;
import app.marker.ApiSurface;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

/**
 * Turns a failure that carries a resolution into a resolution flow launched from the given
 * activity. Only failures that cannot be resolved reach onUnresolvableFailure.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {
    public final Activity activity;
    public final int requestCode;

    /**
     * The activity is required and checked at construction, so onFailure never has to guard
     * against a null activity.
     */
    public ResolvingResultCallbacks(@NonNull Activity activity, int requestCode) {
        this.activity = Preconditions.checkNotNull(activity, "Activity must not be null");
        this.requestCode = requestCode;
    }

    /**
     * This is final so subclasses cannot skip the resolution step. When a resolution starts, the
     * outcome comes back to the activity under requestCode and onUnresolvableFailure is not
     * called.
     */
    @Override
    @ApiSurface
    public final void onFailure(@NonNull Status status) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this.activity, this.requestCode);
                return;
            } catch (IntentSender.SendIntentException e) {
                onUnresolvableFailure(new Status(8));
                return;
            }
        }
        onUnresolvableFailure(status);
    }

    @Override
    public abstract void onSuccess(@NonNull R r);

    public abstract void onUnresolvableFailure(@NonNull Status status);
}
