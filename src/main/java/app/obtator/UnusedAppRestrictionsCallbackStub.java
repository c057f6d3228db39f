/*
 * Callback implementation whose asBinder returns the public binder field, which stays null until
 * set.
 */
package app.obtator;

import android.os.IBinder;

public final class UnusedAppRestrictionsCallbackStub implements UnusedAppRestrictionsCallback {
  public IBinder binder;
  @Override
  public final IBinder asBinder() {
    return this.binder;
  }
}
