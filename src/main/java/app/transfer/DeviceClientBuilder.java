/*
 * Creates the same zzap client as AccountTransferClientBuilder from identical arguments, so the
 * two builders behave alike.
 */
package app.transfer;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzap;

public final class DeviceClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Null options pass the cast; any other non-zzr object throws ClassCastException.
        zzr clientOptions = (zzr) options;
        return new zzap(context, looper, settings, clientOptions, callbacks, listener);
    }
}
