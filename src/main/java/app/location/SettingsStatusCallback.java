/*
 * Turns a zzad status into a Boolean Task outcome. Status code 0 sets the result to true. A null
 * status fails with code 8 and a fixed message, and any other status fails with the exception
 * built by ApiExceptionUtil.fromStatus.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzad;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzak;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsStatusCallback extends zzak {
   public final TaskCompletionSource<Boolean> completionSource;

   public SettingsStatusCallback(FusedLocationProviderClient client, TaskCompletionSource<Boolean> completionSource) {
      this.completionSource = completionSource;
   }

   @Override
   public final void zza(zzad locationSettingsResult) throws RemoteException {
      Status status = locationSettingsResult.getStatus();
      // The null check comes first so that getStatusCode is never called on a null status.
      if (status == null) {
         this.completionSource.setException(new ApiException(new Status(8, "Got null status from location service")));
      } else if (status.getStatusCode() == 0) {
         // The result is only ever true; every failure goes through setException rather than a
         // false result.
         this.completionSource.setResult(true);
      } else {
         this.completionSource.setException(ApiExceptionUtil.fromStatus(status));
      }
   }
}
