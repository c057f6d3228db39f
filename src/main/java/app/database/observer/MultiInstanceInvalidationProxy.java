/*
 * Client proxy that sends table names over the binder field, which must be set before notifyTables
 * runs.
 */
package app.database.observer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
  public IBinder binder;
  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  @Override
  public final void notifyTables(String[] tables) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
      parcel.writeStringArray(tables);
      // Transaction code 1, no reply parcel, and flag 1 (FLAG_ONEWAY), so the call returns without
      // waiting.
      this.binder.transact(1, parcel, null, 1);
    } finally {
      parcel.recycle();
    }
  }
}
