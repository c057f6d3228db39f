/*
 * Given a binder, converts it to the service interface, stores it on the connection, registers the
 * connection's death recipient, resets the connected flag, then runs and discards the queued
 * callbacks.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class LinkDeathTask extends TaskRunnable {
    public final ConnectionHolder connection;
    public final IBinder binder;

    public LinkDeathTask(ConnectionHolder connectionHolder, IBinder iBinder) {
        connection = connectionHolder;
        binder = iBinder;
    }

    @Override
    public final void doWork() {
        ConnectionHolder connectionContextualizer = this.connection;
        IInterface service = (IInterface) connectionContextualizer.connection.converter.convert(this.binder);

        ServiceConnection connection = connectionContextualizer.connection;

        connection.remote = service;

        Object[] arrayOfObject = new Object[0];
        connection.logger.log("linkToDeath", arrayOfObject);

        try {
            IBinder iBinder = connection.remote.asBinder();
            // If linkToDeath throws RemoteException the error is only logged and the stored remote
            // is kept, so queued callbacks still run.
            iBinder.linkToDeath(connection.deathRecipient, 0);
        } catch (RemoteException remoteException) {
            connection.logger.logError(remoteException, "linkToDeath failed");
        }
        connection.connected = false;
        // Callbacks run in queue order on this thread; an exception from one skips the rest and
        // the clear, and reaches TaskRunnable's failure handling.
        for (Runnable runnable : (ArrayList<Runnable>) connection.pendingCallbacks) {
            runnable.run();
        }
        connection.pendingCallbacks.clear();
    }
}
