/*
 * Collects streamed chat completion chunks and appends each choice's delta text to the shared
 * builder. After each append it saves the whole text so far through SaveMessageLambda on the IO
 * dispatcher, then emits true on the view model's event channel. A choice with a finish reason
 * ends the stream through onStreamComplete. If loading has been switched off instead, it also
 * resets chat state and throws ChatStopException.
 */
package com.belralin.chatgptassist.ui.chat

import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.help.ChatStopException
import strings.StringDecoder
import com.belralin.chatgptassist.ui.chat.ChatSendLambda.Companion.onStreamComplete
import com.belralin.chatgptassist.ui.chat.ChatSendLambda.Companion.resetChatState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.chat.messages.SaveMessageLambda

class ChatStreamCollector(
    private val viewModel: ChatViewModel,
    private val builder: StringBuilder,
    private val idRef: Ref.ObjectRef<Long?>
) : FlowCollector<ChatCompletionChunk> {

    override suspend fun emit(value: ChatCompletionChunk) =
        processChunk(value)

    /**
     * Choices are handled in order, and both exits leave before any later choice in the same chunk
     * is read.
     */
    suspend fun processChunk(chunk: ChatCompletionChunk) {
        for (choice in chunk.choices) {

            choice.delta?.content?.let { text ->
                builder.append(text)

                // Suspends 66 ms after every append, so a chunk with two text choices takes at
                // least 132 ms.
                delay(66L)

                // A null apiService skips the save but still emits the event. When it is present,
                // idRef.element must already be set or the !! throws.
                viewModel.apiService?.let {
                    withContext(Dispatchers.IO) {
                        SaveMessageLambda(
                            it,
                            idRef.element!!,
                            builder.toString(),
                            viewModel.createdTime,
                            viewModel.stateLoading,
                            viewModel.maxTokens
                        ).invoke()
                    }
                }

                viewModel.eventChannel.emit(true)
            }

            // The text of this choice is saved before the finish check, so the final piece is
            // included in the completed message.
            if (choice.finishReason != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                onStreamComplete(viewModel, builder, idRef)

                return
            }

            // 加载状态为 false 时结束并停止流
            if (viewModel.isLoadingValue.value == false) {
                onStreamComplete(viewModel, builder, idRef)
                resetChatState(viewModel, builder)
                // The exception propagates out of emit, which ends collection of the upstream
                // flow.
                throw ChatStopException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

}
