package app.util

import android.widget.Toast
import app.coroutine2.AppContextHolder

/** Short messages to the user, shown as toasts. */
object HandlerFactory {
    @JvmStatic
    fun show(message: String) {
        Toast.makeText(AppContextHolder.currentApplication(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String) = show(message)
}
