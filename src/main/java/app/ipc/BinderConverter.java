/*
 * Declares a single conversion from an IBinder into some other object.
 */
package app.ipc;

import android.os.IBinder;

public interface BinderConverter {
    Object convert(IBinder iBinder);
}
