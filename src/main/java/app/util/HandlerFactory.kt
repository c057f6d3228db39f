package app.util

import android.os.CancellationSignal
import android.widget.Toast
import app.coroutine2.AppContextHolder
import app.database.observer.RoomDatabase
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.LanguageType
import com.blankj.utilcode.util.ThreadUtils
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

    /** Short messages to the user, shown as toasts on the main thread. */
    @JvmStatic
    fun show(message: String) {
        ThreadUtils.runOnUiThread { Toast.makeText(AppContextHolder.currentApplication(), message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(message: String) = show(message)

    /** The language whose name (as the language list shows it) is [name]; English for any other. */
    @JvmStatic
    fun languageTypeFor(name: String): LanguageType = when (name) {
        AppContextHolder.getString(R.string.Français) -> LanguageType.FR
        AppContextHolder.getString(R.string.Español) -> LanguageType.ES
        AppContextHolder.getString(R.string.Deutsch) -> LanguageType.DE
        AppContextHolder.getString(R.string.日本語) -> LanguageType.JA
        AppContextHolder.getString(R.string.Português) -> LanguageType.PT
        AppContextHolder.getString(R.string.Indonesia) -> LanguageType.IN
        AppContextHolder.getString(R.string.العربية) -> LanguageType.AR
        else -> LanguageType.EN
    }
}
