/*
 * Handles each generated image result. It logs the revised prompt, writes the base64 image to a
 * new file on the IO dispatcher, and records a chat row for the pending thread. It then updates
 * the counters, runs the completion callback and cancels the view model's lazy job. The thread id
 * reference is shared with the caller and consumed here, so only the first result after it is set
 * gets a row.
 */
package com.belralin.chatgptassist.ui.chatpicture

import com.belralin.chatgptassist.retrofit.dataClass.image.ImageJSON
import com.belralin.chatgptassist.util.MyMMKV
import files.AppStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import chatlog.ChatLogger
import app.chat.messages.InsertRowAction
import strings.StringDecoder
import kotlin.jvm.internal.Ref

class ImageResultCollector(
    private val viewModel: ChatPictureViewModel,
    private val threadIdRef: Ref.ObjectRef<Long?>,
    private val defaultName: String,
    private val onComplete: () -> Any?
) : FlowCollector<ImageJSON> {

    override suspend fun emit(value: ImageJSON) {
        handleImage(value)
    }

     suspend fun handleImage(imageJSON: ImageJSON) {

        ChatLogger.logResponse(imageJSON.revisedPrompt.toString())

        val base64 = imageJSON.b64JSON
        val fileName = AppStorage.newBaseName()

        // The writer yields the saved file name or null. A null aborts with an exception before
        // any row, counter or callback is touched.
        val nameFile =
            withContext(Dispatchers.IO, Base64ImageWriter(base64, fileName))

        viewModel.lastRequestTime = System.currentTimeMillis()

        if (nameFile == null) {
            throw Exception(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()))
        }

        threadIdRef.element?.let {
            withContext(Dispatchers.IO) {
                InsertRowAction(
                    data = viewModel.api,
                    threadId = it,
                    prompt = imageJSON.revisedPrompt ?: defaultName,
                    time = viewModel.lastRequestTime,
                    modeChatBattle = viewModel.modeTwo,
                    currentImageCount = 1,
                    nameFile = nameFile
                )()
            }
        }

        viewModel.launchDelayed(1, viewModel.startTime)
        viewModel.lastRequestTime = System.currentTimeMillis()

        // Clearing the id makes later emissions skip the row insert until the caller sets an id
        // again.
        threadIdRef.element = null

        MyMMKV.changeCreateImageNumber(1)

        onComplete()

        viewModel.lazyJob.job?.cancel()

        viewModel.resetCounters()
    }
}
