package util

import app.coroutine2.AppContextHolder

/** The app's string of this resource id. */
fun Int.getString(): String = AppContextHolder.getString(this)
