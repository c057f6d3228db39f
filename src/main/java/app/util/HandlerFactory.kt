package app.util

import android.os.CancellationSignal
import android.widget.Toast
import app.coroutine2.AppContextHolder
import app.database.observer.RoomDatabase
import com.belralin.chatgptassist.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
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

    /** A line in the debug log. */
    @JvmStatic
    fun log(message: String) {
        LogUtils.d(message)
    }

    // Explore card icons: the data names them by number from 500 on.
    private val exploreIcons = intArrayOf(
        R.drawable.ic_game_explore_dce_games, R.drawable.ic_game_gomoku_player,
        R.drawable.ic_game_play_trivia_ames, R.drawable.ic_game_text_adventure_game,
        R.drawable.ic_game_tic_tac_toe, R.drawable.ic_roleplay_act_as_position_interviewer,
        R.drawable.ic_roleplay_custom_role_attributes, R.drawable.ic_roleplay_it,
        R.drawable.ic_roleplay_legal_advisor, R.drawable.ic_roleplay_mathematician,
    )

    fun getIconRes(icon: Int): Int = exploreIcons.getOrElse(icon - 500) { R.drawable.logo }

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
