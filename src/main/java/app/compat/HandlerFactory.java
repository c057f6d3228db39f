/*
 * Singleton that builds Handlers with Handler.createAsync, whose posted messages are not held back
 * by synchronization barriers on the Looper.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class HandlerFactory
{

    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @NotNull
    public final Handler createAsyncHandler(@NotNull Looper looper) {
        return Handler.createAsync(looper);
    }
}
