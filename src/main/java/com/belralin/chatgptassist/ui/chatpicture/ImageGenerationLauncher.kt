/*
 * Runs ImageGenerationCoroutine on the IO dispatcher and hands it the withContext scope, so its
 * async file copy is a child of this call.
 */
package com.belralin.chatgptassist.ui.chatpicture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageGenerationLauncher(
    private val style: Int,
    private val count: Int,
    private val viewModel: ChatPictureViewModel,
    private val mode: Int
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        ImageGenerationCoroutine(style, count, viewModel, mode).run(this)
    }
}
