package app.coroutine2

import android.app.Application
import android.content.Context
import android.database.Cursor
import app.database.observer.PreparedQuery
import app.database.observer.RoomDatabase
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import bridge.ActivityCallbacksHolder

/**
 * The application context, set by InitProvider before Application.onCreate; blankj's Utils is
 * the fallback. Also reads resources through it.
 */
object AppContextHolder {
    var application: Application? = null

    var app: Application?
        get() = application
        set(value) {
            application = value
        }

    val context: Context?
        get() = application

    /** Holds the activity callbacks that InitProvider registers. */
    val switchProvider = ActivityCallbacksHolder()

    fun currentApplication(): Application = application ?: Utils.getApp()

    @JvmStatic
    fun getString(id: Int): String = currentApplication().getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(currentApplication(), id)

    /** Runs a read query on the app's database. */
    @JvmStatic
    fun query(database: RoomDatabase, query: PreparedQuery): Cursor = database.query(query)
}
