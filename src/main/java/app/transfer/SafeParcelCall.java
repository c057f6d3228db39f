/*
 * Account-transfer task call for two request types whose answers carry data: each constructor
 * fixes the method key and kind, and invokeService sends the stored request through the matching
 * service method with a TaskResultCallback of the same kind. A zzax request thus completes with a
 * byte array and a zzaq request with device metadata.
 */
package app.transfer;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzaq;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzax;

public final class SafeParcelCall extends ServiceTaskCall {
    // 0 for a zzax request, 1 for a zzaq request.
    public final int kind;
    public final AbstractSafeParcelable payload;

    public SafeParcelCall(zzaq request) {
        super(1608);
        this.kind = 1;
        this.payload = request;
    }

    public SafeParcelCall(zzax request) {
        super(1607);
        this.kind = 0;
        this.payload = request;
    }

    @Override
    public final void invokeService(zzau service) throws RemoteException {
        switch (this.kind) {
            case 0:
                service.zzg(new TaskResultCallback(this, this, 0), (zzax) this.payload);
                return;
            default:
                service.zzd(new TaskResultCallback(this, this, 1), (zzaq) this.payload);
                return;
        }
    }
}
