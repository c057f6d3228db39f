/*
 * Turns each prompt received as a flow collector into one image request and handles how it ends.
 * generateImage builds an ImageCreation, wraps ImageCreationHandler in a flow and collects it with
 * ImageResultCollector, which gets the shared start time and onComplete. Three failure types are
 * caught; each calls refreshUsageLimit and cancelAll and sets pendingState to 3, 6 or 5. startTime
 * is a Ref shared with the creator, so changes made here are visible to it.
 */
package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import api.ImageCreationHandler
import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.retrofit.dataClass.ModelId
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageCreation
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageResponseFormat
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageSize
import com.belralin.chatgptassist.retrofit.dataClass.image.Quality
import com.belralin.chatgptassist.retrofit.dataClass.image.Style
import com.belralin.chatgptassist.retrofit.help.CreateImageContentPolicy
import com.belralin.chatgptassist.retrofit.help.CreateImageUnKnowError
import com.belralin.chatgptassist.retrofit.help.ParseOctetStreamGarbled
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import com.belralin.chatgptassist.util.CatchExceptionType
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.chat.messages.InsertRowAction
import kotlin.jvm.internal.Ref

class ImagePromptCollector(
    val viewModel: ChatPictureViewModel,
    val startTime: Ref.ObjectRef<Long?>,
    val onComplete: () -> Any?
) : FlowCollector<String> {
    /**
     * Upstream collection suspends here until this prompt's request has finished or failed.
     */
    override suspend fun emit(value: String) {
        generateImage(value)
    }

    suspend fun generateImage(prompt: String) {

        // Only the prompt and the model id, derived by ModelId from authHeader, vary between
        // calls.
        val imageCreation = ImageCreation(prompt, 1, ImageSize.is1024x1024, null, ImageResponseFormat.base64Json, ModelId(viewModel.authHeader).id, Quality.HD, Style.Vivid.value)
        // The flow is cold, so no request starts until collect runs inside the try; that is what
        // lets handler failures reach the catches below.
        val wrappedFlow = flow {
            ImageCreationHandler(imageCreation).invoke(this)
        }



        try {
            AnalyticsLogger.logName(viewModel.authHeader)
            wrappedFlow.collect(ImageResultCollector(viewModel, startTime, prompt, onComplete))

        } catch (e: CreateImageUnKnowError) {

            // An unknown creation error gives pendingState 3 and a row with the requestError text,
            // modeTwo and status 2.
            viewModel.pendingState.value = 3
            viewModel.lastRequestTime = System.currentTimeMillis()

            startTime.element?.let {
                withContext(Dispatchers.IO) {
                    InsertRowAction(
                        viewModel.api,
                        it,
                        AppContextHolder.getString(R.string.requestError),
                        viewModel.lastRequestTime,
                        viewModel.modeTwo,
                        2,
                        "",
                        null
                    ).invoke()
                }
            }

            viewModel.launchDelayed(1, viewModel.startTime)

            // With the start time cleared, a later error branch skips its insert until the creator
            // sets the Ref again.
            startTime.element = null
            viewModel.refreshUsageLimit()
            viewModel.cancelAll()

        } catch (e: CreateImageContentPolicy) {

            // Unlike the unknown-error branch, the row keeps the server's message, with modeFour
            // and status 6, and is written before pendingState changes.
            viewModel.lastRequestTime = System.currentTimeMillis()

            startTime.element?.let {
                withContext(Dispatchers.IO) {
                    InsertRowAction(
                        viewModel.api,
                        it,
                        e.message.toString(),
                        viewModel.lastRequestTime,
                        viewModel.modeFour,
                        6,
                        "",
                        null
                    ).invoke()
                }
            }

            viewModel.pendingState.value = 6
            viewModel.launchDelayed(6, viewModel.startTime)

            startTime.element = null
            viewModel.refreshUsageLimit()
            viewModel.cancelAll()

            // Content policy refusals are also reported to analytics as OpenAI_ContentPolicy.
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.OpenAI_ContentPolicy,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

        } catch (e: ParseOctetStreamGarbled) {

            // No row is inserted here; showErrorMessage gets the reception error with the held
            // start time and the view model's paging and session values.
            startTime.element?.let {
                viewModel.showErrorMessage(
                    AppContextHolder.getString(R.string.content_reception_exception),
                    it,
                    viewModel.startTime,
                    viewModel.pageSize,
                    viewModel.sessionType
                )
            }

            // Only this branch resets the BaseChatViewModel token, and it leaves startTime set.
            BaseChatViewModel.resetToken()
            viewModel.refreshUsageLimit()
            viewModel.cancelAll()

            viewModel.pendingState.value = 5
        }
    }
}
