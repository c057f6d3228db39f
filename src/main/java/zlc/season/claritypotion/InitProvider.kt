/*
 * At startup it stores the application in AppContextHolder and registers the holder's
 * switch-provider callbacks for activity lifecycle events. Every data operation returns null or
 * zero.
 */
package zlc.season.claritypotion

import bridge.ActivityCallbacksHolder
import lifecycle.ActivityCallbacks
import app.coroutine2.AppContextHolder

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Android creates providers before calling Application.onCreate, so this sets up AppContextHolder early.
 * It serves no data.
 */
class InitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The context is cast to Application, and then its applicationContext is cast again.
        // Either cast throws ClassCastException if the object is not an Application.
        AppContextHolder.application = (context as Application).applicationContext as Application
        with(AppContextHolder.switchProvider) {
            // Runs after the assignment above, so the holder's application is set before
            // currentApplication is called. The callbacks value is cast to ActivityCallbacks.
            AppContextHolder.currentApplication().registerActivityLifecycleCallbacks(callbacks as ActivityCallbacks)
        }
        // Returning true reports that the provider loaded successfully.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
