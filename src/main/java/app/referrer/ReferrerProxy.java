/*
 * Client proxy that makes a synchronous transaction 1 on a remote referrer service: it writes the
 * interface token and a Bundle argument, rethrows any exception from the reply, and decodes a
 * nullable Bundle result.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ipc.ParcelUtilsKt;

public final class ReferrerProxy implements ReferrerService, IInterface {
    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Reading the field makes sure the parcel helper class is initialised.
        int forceLoad = ParcelUtilsKt.FORCE_LOAD;
        // The 1 marks the argument as present; a null bundle makes writeToParcel throw
        // NullPointerException.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Bundle result;
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A 0 flag means the service sent no Bundle, and null is returned.
        boolean present = reply.readInt() != 0;
        if (present) {
            result = (Bundle) creator.createFromParcel(reply);
        } else {
            result = null;
        }
        reply.recycle();
        return result;
    }

    public ReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }
}
