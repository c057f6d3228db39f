package app.util

import android.os.CancellationSignal
import app.database.observer.RoomDatabase
import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HandlerFactory {
    /** Runs a database task off the main thread. */
    @JvmStatic
    suspend fun <T> execute(executor: RoomDatabase, task: Callable<T>): T = withContext(Dispatchers.IO) { task.call() }

    @JvmStatic
    suspend fun <T> executeQuery(executor: RoomDatabase, signal: CancellationSignal, task: Callable<T>): T =
        execute(executor, task)

    /** Short messages to the user, shown as toasts. */
    @JvmStatic
    fun show(message: String) {
        ToastUtils.showShort(message)
    }

    @JvmStatic
    fun showToast(message: String) = show(message)
}
