/*
 * Builds and exposes the activity recognition Api object. CLIENT_KEY identifies its connection,
 * and CLIENT_BUILDER, an ActivityRecognitionClientFactory, creates zzaz instances. API ties the
 * builder and key together in the static block. getClient hands out a new
 * ActivityRecognitionClient per call, and RequestImpl is the base for calls bound to API.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.ActivityRecognitionApi;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.common.api.Result;

public class ActivityRecognition {
   public static final String ACTIVITY_RECOGNITION_NAME = "activity_recognition";
   public static final Api.ClientKey<zzaz> CLIENT_KEY = new Api.ClientKey<>();
   public static final Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new ActivityRecognitionClientFactory();
   /**
    * Declared final but assigned only in the static block at the bottom, which may read CLIENT_KEY
    * and CLIENT_BUILDER because field initializers and static blocks run in textual order.
    */
   public static final Api<Api.ApiOptions.NoOptions> API;
   @Deprecated
   public static final ActivityRecognitionApi API_IMPL = new zze();

   /**
    * Each call builds a new client; nothing is cached or shared between calls.
    */
   public static ActivityRecognitionClient getClient(Activity activity) {
      return new ActivityRecognitionClient(activity);
   }

   public static ActivityRecognitionClient getClient(Context context) {
      return new ActivityRecognitionClient(context);
   }

   /**
    * Base for calls bound to API, executed against the location client (zzaz).
    */
   public abstract static class RequestImpl<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzaz> {
      public RequestImpl(GoogleApiClient client) {
         super(API, client);
      }
   }

   static {
      // Runs after the field initializers above, so both CLIENT_BUILDER and CLIENT_KEY are already
      // set when API is built from them.
      API = new Api<Api.ApiOptions.NoOptions>("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
   }
}
