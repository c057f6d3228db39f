/*
 * Sends a sign-out request to the Google Sign-In service and reports failure as the plain Status.
 * doExecute casts the generic client to zbe and passes SignInCallbacks tagged 1 to the service's
 * zbd call.
 */
package app.auth2;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignOutCall extends SignInCall {
    @Override
    public final Result createFailedResult(Status status) {
        // Status already implements Result, so a failed sign-out returns the status unchanged.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The cast is needed to reach getService() and zba() from the untyped client handed in by
        // the base API.
        zbe signInClient = (zbe) anyClient;
        ((zbs) signInClient.getService()).zbd(new SignInCallbacks(this, 1), signInClient.zba());
    }

    public SignOutCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
