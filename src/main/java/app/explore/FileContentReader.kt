package app.explore

import android.content.Context

/** Reads a text file that ships in the app's assets. */
object FileContentReader {
    fun readText(context: Context, name: String): Result<String> =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }
}
