/*
 * Base runnable that runs doWork and hands any Exception it throws to fail, which sets it on an
 * optional TaskCompletionSource.
 */
package app.ipc;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    private final TaskCompletionSource taskSource;

    public TaskRunnable() {
        // With no source, fail does nothing, so exceptions from doWork are dropped.
        this.taskSource = null;
    }

    public TaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    public void fail(Exception exception) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (taskCompletionSource != null) {
            // trySetException does nothing if the task has already completed, so a later failure
            // never throws here.
            taskCompletionSource.trySetException(exception);
        }
    }

    public abstract void doWork();

    public final TaskCompletionSource getTask() {
        return this.taskSource;
    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            fail(e);
        }
    }

}
