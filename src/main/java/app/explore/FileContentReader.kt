package app.explore

import android.content.Context
import java.io.File

/** Reads a text file that ships in the app's assets. */
object FileContentReader {
    fun readText(context: Context, name: String): Result<String> =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }

    /** Reads a text file that the app keeps. */
    fun read(file: File): Result<String> = runCatching { file.readText() }
}
