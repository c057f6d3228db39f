/*
 * Dispatches each task by a mode fixed at construction: mode 0 runs it inline on the caller's
 * thread, and any other value hands it to ArchTaskExecutor's disk-IO executor.
 */
package app.ads;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * 按模式调度的执行器：模式 0 在调用线程上直接运行任务，
 * 其他模式把任务交给全局任务执行器。
 */
public final class SwitchingExecutor implements Executor {

    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                command.run();
                break;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
        }
    }
}
