package app.result;

import Annotations.NonNull;

import android.app.Activity;
import android.content.IntentSender;

import app.common.Preconditions;
import app.marker.ApiSurface;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failure that carries a resolution into a resolution flow launched from the given
 * activity. Only failures that cannot be resolved reach onFailure.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {
    public final Activity activity;
    public final int requestCode;

    /**
     * The activity is required and checked at construction, so onResultFailure never has to guard
     * against a null activity.
     */
    public ResolvingResultCallbacks(@NonNull Activity activity, int requestCode) {
        this.activity = Preconditions.checkNotNull(activity, "Activity must not be null");
        this.requestCode = requestCode;
    }

    /**
     * This is final so subclasses cannot skip the resolution step. When a resolution starts, the
     * outcome comes back to the activity under requestCode and onFailure is not called.
     */
    @Override
    @ApiSurface
    public final void onResultFailure(@NonNull Status status) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this.activity, this.requestCode);
                return;
            } catch (IntentSender.SendIntentException e) {
                onFailure(new Status(8));
                return;
            }
        }
        onFailure(status);
    }

    @Override
    public abstract void onSuccess(@NonNull R r);

    public abstract void onFailure(@NonNull Status status);
}
