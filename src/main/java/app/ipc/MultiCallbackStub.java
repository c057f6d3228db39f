/*
 * Decodes incoming Binder transactions for MultiCallback: each of codes 2 to 5 reads one nullable
 * Bundle, requires the parcel to be fully consumed and calls one method; any other code returns
 * false so Binder treats it as unhandled.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MultiCallbackStub extends BinderStub implements MultiCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle nullable;
        switch (code) {
            // The mapping is not in name order: 2 calls onFifth, 3 onThird, 4 onFourth and 5
            // onSecond; senders depend on these codes.
            case 2: {
                Bundle nullable2 = (Bundle) ParcelUtilsKt.readNullable(data, Bundle.CREATOR);
                // Throws BadParcelableException if bytes remain after the Bundle, before any
                // callback runs.
                ParcelUtilsKt.enforceFullyRead(data);
                onFifth(nullable2);
                return true;
            }
            case 3: {
                nullable = (Bundle) ParcelUtilsKt.readNullable(data, Bundle.CREATOR);
                ParcelUtilsKt.enforceFullyRead(data);
                onThird(nullable);
                return true;
            }
            case 4: {
                nullable = (Bundle) ParcelUtilsKt.readNullable(data, Bundle.CREATOR);
                ParcelUtilsKt.enforceFullyRead(data);
                onFourth(nullable);
                return true;
            }
            case 5: {
                nullable = (Bundle) ParcelUtilsKt.readNullable(data, Bundle.CREATOR);
                ParcelUtilsKt.enforceFullyRead(data);
                onSecond(nullable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public MultiCallbackStub(String str) {
        super(str);
    }
}
