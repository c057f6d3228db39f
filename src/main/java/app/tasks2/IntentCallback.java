/*
 * Completes a TaskCompletionSource from a status and a PendingIntent by passing both to
 * TaskUtil.setResultOrApiException.
 */
package app.tasks2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task from a status and a pending intent.
 */
public final class IntentCallback extends zzl {

	public final int type;
	public final TaskCompletionSource source;

	public IntentCallback(final int type, TaskCompletionSource source) {
		this.type = type;
		this.source = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent p1) {
		// Types 0 and 1 pass the PendingIntent itself as the value. Types 2 and 3, and any other
		// type, wrap it in a new zzi first, so the type decides what the task receives.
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
