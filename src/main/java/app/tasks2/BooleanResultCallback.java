/*
 * Bridges a boolean callback to a TaskCompletionSource. zzb completes the task with the boxed
 * flag, and zzc fails it with an ApiException built from the status. The type given at
 * construction changes neither outcome, because both branches of each switch make the same call.
 */
package app.tasks2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task with a boolean result or an {@link ApiException}. */
public final class BooleanResultCallback extends zzd {
    
    public final int type;
    public final TaskCompletionSource source;

    public BooleanResultCallback(final int type, TaskCompletionSource source) {
        this.type   = type;
        this.source = source;
    }
    
    @Override
    public final void zzb(boolean z) {
       switch(type) {
         case 0:
           // setResult throws if the task is already complete, whereas trySetException in zzc just
           // returns false in that case.
           source.setResult(Boolean.valueOf(z));
           break;
         default:
           source.setResult(Boolean.valueOf(z));
       }
    }
    
    @Override
    public final void zzc(Status status) {
       switch(type) {
         case 0:
          source.trySetException(new ApiException(status));
          break;
         default:
           source.trySetException(new ApiException(status));
       } 
    }
}
