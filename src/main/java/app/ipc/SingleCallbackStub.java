/*
 * Decodes Binder transactions for a single-Bundle callback: code 2 reads a nullable Bundle,
 * rejects leftover bytes and calls onResult; any other code returns false.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SingleCallbackStub extends BinderStub implements BundleCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            Bundle nullable = (Bundle) ParcelUtilsKt.readNullable(data, Bundle.CREATOR);
            ParcelUtilsKt.enforceFullyRead(data);
            onResult(nullable);
            return true;
        }
        return false;
    }

    public SingleCallbackStub(String str) {
        super(str);
    }
}
