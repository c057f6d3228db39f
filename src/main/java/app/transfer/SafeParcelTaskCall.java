/*
 * Account-transfer task call for three request types that return no data, each sent through its
 * own service method with a single shared ResultCallback. Each typed constructor chains to the int
 * constructor, which sets the method key and creates the callback, then stores kind and payload.
 */
package app.transfer;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;

public final class SafeParcelTaskCall extends ServiceTaskCall {
    public final ResultCallback callback;
    public AbstractSafeParcelable payload;
    // 0 for zzaz, 1 for zzbb, 2 for zzav.
    public int kind;

    public SafeParcelTaskCall(zzaz request) {
        this(1606);
        this.kind = 0;
        this.payload = request;
    }

    public SafeParcelTaskCall(zzbb request) {
        this(1609);
        this.kind = 1;
        this.payload = request;
    }

    public SafeParcelTaskCall(zzav request) {
        this(1610);
        this.kind = 2;
        this.payload = request;
    }

    /**
     * Called directly, it leaves kind at 0 and payload null, which invokeService sends as a zzaz
     * request.
     */
    public SafeParcelTaskCall(int methodKey) {
        super(methodKey);
        this.callback = new ResultCallback(this);
    }

    @Override
    public final void invokeService(zzau service) throws RemoteException {
        // Any kind other than 0 or 1 falls to the zzav branch.
        switch (this.kind) {
            case 0: {
                service.zzh(this.callback, (zzaz) this.payload);
                return;
            }
            case 1: {
                zzbb request = (zzbb) this.payload;
                service.zze(this.callback, request);
                return;
            }
            default: {
                zzav request = (zzav) this.payload;
                service.zzf(this.callback, request);
                return;
            }
        }
    }
}
