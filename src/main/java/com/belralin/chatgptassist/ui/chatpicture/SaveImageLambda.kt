/*
 * Copies the image at path on the IO dispatcher through saveImageFile, then, back in the calling
 * context, shows a failure or success message and logs a screen action either way.
 */
package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import files.AppStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder
import com.belralin.chatgptassist.R
import java.io.File

/** Saves the image at [path] into the gallery folder under a new name, then tells where (or that it failed). */
class SaveImageLambda(
    @JvmField val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(path)
        // newBaseName is taken here on the caller's context and handed to saveImageFile as its
        // first argument.
        val sandboxRoot = AppStorage.newBaseName()
        val savedFile = withContext(Dispatchers.IO) {
            saveImageFile(sandboxRoot, StringDecoder.decode(byteArrayOf(), byteArrayOf()), file)
        }
        // A null from saveImageFile means the save failed; otherwise the saved file is appended to
        // the success text.
        if (savedFile == null) {
            HandlerFactory.show(AppContextHolder.getString(R.string.Save_File_Failed))
        } else {
            HandlerFactory.show(AppContextHolder.getString(R.string.Save_File_Success) + savedFile)
        }
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
