/*
 * Completes a TaskCompletionSource with the delivered list, or fails it with an ApiException that
 * wraps the status.
 */
package app.tasks2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/** Completes a task with a list result or an {@link ApiException}. */
public final class ListCallback extends zzf {
    
    public final TaskCompletionSource source;

    public ListCallback(TaskCompletionSource source) {
        this.source = source;
    }
    
    @Override
    public final void zzb(List list) {
        // The list is passed on as given. setResult throws if the task was already completed,
        // while trySetException below only returns false.
        source.setResult(list);
    }
    
    @Override
    public final void zzc(Status status) {
        source.trySetException(new ApiException(status));
    }
}
