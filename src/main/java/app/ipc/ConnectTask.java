package app.ipc;

import app.provider.SwitchProvider;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Under the connection's lock, registers a completion source as pending, attaches a completion
 * listener built from the connection and that source, counts the attempt and asks the connection
 * to bind for the next request.
 */
public final class ConnectTask extends TaskRunnable {
    public final ServiceConnection connection;
    public final TaskCompletionSource completionSource;
    public final TaskRunnable pendingRequest;
    public ConnectTask(ServiceConnection service, TaskCompletionSource sourceTask, TaskCompletionSource connectionTask, TaskRunnable nextTask) {
        super(sourceTask);
        connection = service;
        completionSource = connectionTask;
        pendingRequest = nextTask;
    }

    @Override
    public final void doWork() {
        synchronized (connection.lock) {
            connection.pending.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new SwitchProvider(11, connection, completionSource));
            // getAndIncrement returns the old count, so the message logs on every call after the
            // first, yet binding still runs.
            if (connection.connectAttempts.getAndIncrement() > 0) {
                connection.logger.log("Already connected to the service.");
            }
            ServiceConnection.bind(connection, pendingRequest);
        }
    }
}
