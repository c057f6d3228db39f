/*
 * Starts a sign-in on the Google Sign-In service with the stored GoogleSignInOptions, reporting
 * through SignInCallbacks tagged 0. Failures become a GoogleSignInResult, so callers get the same
 * result type whether the call succeeds or fails.
 */
package app.auth2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInWithOptionsCall extends SignInCall {
    public final Context context;
    public final GoogleSignInOptions options;

    /**
     * Stores the context and options for the later doExecute; the client goes to SignInCall, which
     * binds the call to the sign-in API.
     */
    public SignInWithOptionsCall(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.context = context;
        this.options = googleSignInOptions;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The null first argument means the failed result carries no signed-in account, only the
        // status.
        return new GoogleSignInResult(null, status);
    }

    /**
     * Casts the client to zbe, takes its service as zbs and passes the callbacks plus the options
     * to zbe.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zbs) ((zbe) anyClient).getService()).zbe(new SignInCallbacks(this, 0), this.options);
    }
}
