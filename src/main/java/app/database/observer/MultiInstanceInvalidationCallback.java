/*
 * Binder callback interface with a one-method notifyTables contract; DESCRIPTOR becomes
 * androidx.room.IMultiInstanceInvalidationCallback once each '$' is replaced with '.'.
 */
package app.database.observer;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
  static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
  void notifyTables(String[] tables) throws RemoteException;
}
