/*
 * Adapts one of two kinds of target to Executor, picked by the int given at construction and fixed
 * for the object's life.
 */
package app.executor;

import android.os.Handler;

import app.concurrent.RunnableWrapper;

import com.google.common.reflect.instanceof__2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 posts to the handler held by the target; any other kind wraps the task for an executor service.
    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0: {
                // Kind 0 requires the target to be an instanceof__2 whose final__3 field holds a
                // Handler; otherwise a cast throws ClassCastException and the runnable never runs.
                instanceof__2 response = (instanceof__2) target;
                ((Handler) response.final__3).post(runnable);
                return;
            }
            default: {
                // Any nonzero kind requires an ExecutorService target, which receives the wrapper
                // rather than the runnable itself.
                RunnableWrapper wrapper = new RunnableWrapper(1, runnable);
                ((ExecutorService) target).execute(wrapper);
                return;
            }
        }
    }
}
