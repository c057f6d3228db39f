/*
 * Routes service results into a SafeParcelCall's task: the result type matching kind completes it,
 * the other type falls through to the zzan base handler, and a failure status completes it with an
 * AccountTransferException.
 */
package app.transfer;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferException;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends zzan {
    // 0 delivers a byte array result, 1 delivers device metadata.
    public final int kind;
    /**
     * Cast to SafeParcelCall when a result arrives, so it must be one; SafeParcelCall passes
     * itself.
     */
    public final ServiceTaskCall outerCall;
    /**
     * Supplies the completion source used on failure; SafeParcelCall passes itself here too, so
     * both paths complete one task.
     */
    public final ServiceTaskCall callOwner;
    public TaskResultCallback(ServiceTaskCall resultCall, ServiceTaskCall owner, int kind) {
        this.kind = kind;
        this.outerCall = resultCall;
        this.callOwner = owner;
    }

    @Override
    public void zzb(byte[] bytes) {
        switch (this.kind) {
            case 0:
                ((SafeParcelCall) this.outerCall).completionSource.setResult(bytes);
                return;
            default:
                super.zzb(bytes);
                return;
        }
    }

    @Override
    public void zzc(DeviceMetaData metaData) {
        switch (this.kind) {
            case 1:
                ((SafeParcelCall) this.outerCall).completionSource.setResult(metaData);
                return;
            default:
                super.zzc(metaData);
                return;
        }
    }

    @Override
    public final void zzd(Status status) {
        TaskCompletionSource completionSource = this.callOwner.completionSource;
        Api api = AccountTransferClient.if__3;
        completionSource.setException(new AccountTransferException(status));
    }
}
