package app.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import locationimpl.ActivityRecognitionApiImpl;
import locationimpl.LocationClientImpl;
import results.Result;

public class ActivityRecognition {
   /**
    * Same string as the client tag passed in ActivityRecognitionClientFactory.
    */
   public static final String ACTIVITY_RECOGNITION_NAME = "activity_recognition";
   public static final Api.ClientKey<LocationClientImpl> CLIENT_KEY = new Api.ClientKey<>();
   public static final Api.AbstractClientBuilder<LocationClientImpl, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new ActivityRecognitionClientFactory();
   public static final Api<Api.ApiOptions.NoOptions> API;
   @Deprecated
   public static final LegacyActivityApi API_IMPL = new ActivityRecognitionApiImpl();

   public static ActivityRecognitionClient getClient(Activity activity) {
      return new ActivityRecognitionClient(activity);
   }

   public static ActivityRecognitionClient getClient(Context context) {
      return new ActivityRecognitionClient(context);
   }

   /**
    * Base for calls bound to API, executed against a LocationClientImpl.
    */
   public abstract static class RequestImpl<R extends Result> extends BaseImplementation.ApiMethodImpl<R, LocationClientImpl> {
      public RequestImpl(GoogleApiClient client) {
         super(API, client);
      }
   }

   static {
      // Static initializers run in textual order, so CLIENT_KEY and CLIENT_BUILDER are already set
      // here; moving this earlier would pass nulls.
      API = new Api<Api.ApiOptions.NoOptions>("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
   }
}
