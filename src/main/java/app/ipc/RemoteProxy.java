/*
 * Client-side base for a remote Binder: it keeps the binder and descriptor, reports the binder
 * from asBinder, and sends one-way calls.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transactOneway(int code, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is used; the finally recycles the request
            // even if transact throws.
            this.remote.transact(code, parcel, (Parcel) null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
