/*
 * Fetches a token through an IBinder; failures surface as RemoteException, GoogleAuthException or
 * IOException.
 */
package app.auth;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

public interface TokenSource {
    Object fetchToken(IBinder binder) throws RemoteException, GoogleAuthException, IOException;
}
