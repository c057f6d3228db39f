/*
 * Base for account-transfer task calls: doExecute takes the framework's zzap client and completion
 * source, keeps the source, then has the subclass send its request to the client's zzau service.
 */
package app.transfer;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.auth.zzap;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ServiceTaskCall extends TaskApiCall {
    public TaskCompletionSource completionSource;
    public ServiceTaskCall(int methodKey) {
        super(null, false, methodKey);
    }

    @Override
    public final void doExecute(Api.AnyClient client, TaskCompletionSource completionSource) throws RemoteException {
        zzap authClient = (zzap) client;
        // Stored before the request goes out so any callback finds it set.
        this.completionSource = completionSource;
        invokeService((zzau) authClient.getService());
    }

    public abstract void invokeService(zzau service) throws RemoteException;
}
