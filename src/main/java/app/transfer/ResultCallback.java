/*
 * Completes the task of its owning SafeParcelTaskCall: a failure status becomes an
 * AccountTransferException, and success yields a null result.
 */
package app.transfer;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzan;

public final class ResultCallback extends zzan {
    public final SafeParcelTaskCall owner;

    public ResultCallback(SafeParcelTaskCall call) {
        this.owner = call;
    }

    @Override
    public final void zzd(Status status) {
        // completionSource is assigned in doExecute, which must run before either callback.
        this.owner.completionSource.setException(new AccountTransferException(status));
    }

    @Override
    public final void zze() {
        this.owner.completionSource.setResult(null);
    }
}
