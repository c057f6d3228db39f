/*
 * Base for Google Sign-In calls: each subclass is bound to Auth.GOOGLE_SIGN_IN_API on the given
 * client, and the untyped setResult is narrowed to Result.
 */
package app.auth2;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class SignInCall extends BaseImplementation.ApiMethodImpl {
    public SignInCall(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }

    @Override
    public final void setResult(Object result) {
        // The cast routes to the Result overload; any value that is not a Result throws
        // ClassCastException here.
        setResult((Result) result);
    }
}
