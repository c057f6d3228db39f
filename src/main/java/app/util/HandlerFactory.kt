package app.util

import android.os.CancellationSignal
import app.database.observer.RoomDatabase
import com.belralin.chatgptassist.R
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

    // Explore card icons: the data names them by number from 500 on.
    private val exploreIcons = intArrayOf(
        R.drawable.ic_game_explore_dce_games, R.drawable.ic_game_gomoku_player,
        R.drawable.ic_game_play_trivia_ames, R.drawable.ic_game_text_adventure_game,
        R.drawable.ic_game_tic_tac_toe, R.drawable.ic_roleplay_act_as_position_interviewer,
        R.drawable.ic_roleplay_custom_role_attributes, R.drawable.ic_roleplay_it,
        R.drawable.ic_roleplay_legal_advisor, R.drawable.ic_roleplay_mathematician,
    )

    fun getIconRes(icon: Int): Int = exploreIcons.getOrElse(icon - 500) { R.drawable.logo }
}
