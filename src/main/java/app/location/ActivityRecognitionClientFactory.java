/*
 * Builder that creates the connection object behind ActivityRecognition.API when Play services
 * asks for a client.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientFactory extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      // The settings and options arguments are not used. The new zzaz gets the context, looper,
      // both listeners and a fixed name equal to ACTIVITY_RECOGNITION_NAME.
      return new zzaz(context, looper, connectedListener, connectionFailedListener, "activity_recognition");
   }
}
