package resource

import app.coroutine2.AppContextHolder

/** The string resource this id names, read from the app context. */
fun Int.stringRes(): String = AppContextHolder.getString(this)
