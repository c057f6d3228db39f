/*
 * The overridden zzb passes a status and a PendingIntent into TaskUtil.setResultOrApiException,
 * which completes the held TaskCompletionSource.
 */
package app.tasks2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from a status and a pending intent. */
public final class PendingIntentCallback extends zzq {

	public final int type;
	public final TaskCompletionSource source;

	public PendingIntentCallback(final int type, TaskCompletionSource source) {
		this.type = type;
		this.source = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent p1) {
		// For type 0 or 1 the raw PendingIntent becomes the value. Type 2, type 3 or anything
		// else, for example 7, wraps it in a new zzi, so the task receives a zzi rather than the
		// intent.
		switch (type) {
		case 0:
			TaskUtil.setResultOrApiException(status, p1, source);
			break;
		case 1:
			TaskUtil.setResultOrApiException(status, p1, source);
			break;
		case 2:
			TaskUtil.setResultOrApiException(status, new zzi(p1), source);
			break;
		case 3:
		default:
			TaskUtil.setResultOrApiException(status, new zzi(p1), source);
			break;
		}
	}
}
