/*
 * Sends one streamed chat request for a ChatViewModel and maps its outcome onto the view model's
 * state. send picks a key, a history budget and a token limit from the selected model index,
 * builds a streaming ChatCompletionRequest, stores a row through the repository, then feeds the
 * response flow to a ChatStreamCollector. A StringBuilder collects the streamed text, and a Ref
 * holding the stored row id is shared with the collector and the companion helpers, which clear
 * the builder or null the id. Most exception branches set their own loadingStateFlow code, report
 * an error string against the row id and log analytics, and the VIP check in finally runs on every
 * path.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.coroutine2.AppContextHolder
import app.billing.SubscriptionManager
import chatlog.ChatLogger
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.dataClass.ModelId
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.ChatStopException
import com.belralin.chatgptassist.retrofit.help.Moderations
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.util.MyMMKV
import config.AppConfig
import strings.StringDecoder
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.chat.messages.QueryParams

/**
 * Holds only the view model, so each send reads the current model index, config and VIP state
 * afresh.
 */
class ChatSendLambda(
    private val viewModel: ChatViewModel,
) {
    /**
     * Delegates to send, which handles its own failures, so callers only see exceptions thrown
     * outside its try block.
     */
    suspend fun run() {
        send()
    }

    private suspend fun send() {
        // The model index decides the key here, and send reads it twice more further down. A
        // change to the index mid-send could give mixed choices.
        val modelIndex = viewModel.getModelIndexState().value
        // Index 1 selects keyPartTwo. Every other index, including 0 and unknown values, falls
        // back to keyPartOne.
        val key = when (modelIndex) {
            1 -> {
                viewModel.keyPartTwo
            }
            else -> viewModel.keyPartOne
        }

        AnalyticsLogger.logName(key)

        val value = ModelId(key)

        // VIP users get vipMaxTokens, or 40 when unset. Others get freeMaxTokens, or 30.
        val expectMax = if (MyMMKV.getIsVip()) {
            AppConfig.vipMaxTokens ?: 40
        } else AppConfig.freeMaxTokens ?: 30

        // The first argument is the history budget. For index 0 it is pageSize (default 20000),
        // and for index 1 it is timeout (default 5000). Any other index ignores VIP and config,
        // using 20000 with expectMax 30.
        val messageList = when (viewModel.getModelIndexState().value) {
            0 -> ChatLogger.buildHistory(AppConfig.pageSize ?: 20000, expectMax = expectMax)
            1 -> ChatLogger.buildHistory(AppConfig.timeout ?: 5000, expectMax = expectMax)
            else -> ChatLogger.buildHistory(20000, expectMax = 30)
        }

        // Index 1 sends retryDelayAlt as the token cap (default 1000). Every other index sends
        // retryDelay (default 600). For example, index 1 with nothing configured gives maxTokens =
        // 1000.
        val MaxTokens: Int? = if (viewModel.getModelIndexState().value == 1) {
            AppConfig.retryDelayAlt ?: 1000
        } else {
            AppConfig.retryDelay ?: 600
        }

        val model = ChatCompletionRequest(
            model = value,
            messages = messageList,
            stream = true,
            maxTokens = MaxTokens
        )
        // Increments the counter, so 5 becomes 6. A null value stays null, because let returns
        // null and also writes that null back.
        viewModel.lastCheckTime.value?.let { it +1 }.also {
            viewModel.lastCheckTime.value = it
        }

        // Logging happens only when the counter is non-null.
        viewModel.lastCheckTime.value?.let {
            AnalyticsLogger.logLimit(
                it,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        viewModel.markReady()
        val responseBuilder = StringBuilder()
        // A Ref rather than a local val, so ChatStreamCollector and onStreamComplete can read and
        // clear the same row id.
        val currentId = Ref.ObjectRef<Long?>()
        viewModel.createdTime = System.currentTimeMillis()

        // The id is null when repository() returns null. Every later use is guarded by ?.let, so
        // no row is touched then.
        currentId.element =
            viewModel.repository()?.runOnIo(QueryParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()), viewModel.lastActivityTime, viewModel.stateLoading, 0, viewModel.chatId(), viewModel.contentId()))

        try {
            // loadingStateFlow moves to -1 only after postChat returns a flow. A failure creating
            // the flow jumps straight to the catch blocks with the earlier state intact.
            val responseFlow = ChatRepository.postChat(model)
            viewModel.loadingStateFlow.value = -1
            viewModel.createdTime = System.currentTimeMillis()

            // Suspends until the stream ends or throws. The collector appends to responseBuilder
            // and may null currentId.
            responseFlow.collect(ChatStreamCollector(viewModel, responseBuilder, currentId))

            // Runs only on normal completion. It resets loading to 0 and refreshes the token state
            // from MyMMKV.
            resetChatState(viewModel, responseBuilder)
        } catch (e: ChatStopException) {
            if (e.message.equals(StringDecoder.decode(byteArrayOf(-1, 35, -9, 34, 103, 101, 54, -65, -25), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(91, -108, -45, 23), byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(-114, -128, 109, 49, 27, 17, 17, -23, -107, -104, 75, 63, 0, 90, 88, -67),
                    byteArrayOf()
                )
            }
        } catch (e: TimeoutException) {
            StringDecoder.decode(byteArrayOf(81, -83, 114, -35), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(
                    -21, 96, -72, -113, 17, 13, 6, 24, -30, 113, -10, -20, 42, 10,
                    31, 24, -29, 112, -72, -119, 6, 0, 23, 13, -8, 108, -93, -94
                ),
                byteArrayOf()
            )
            // The timeout path sets state 1 before clearing the builder, then reports
            // R.string.time_out against the stored row.
            viewModel.loadingStateFlow.value = 1
            emitIdleState(viewModel, responseBuilder)
            currentId.element?.let {
                viewModel.sendChatRequest(
                    AppContextHolder.getString(
                        R.string.time_out
                    ), it
                )
            }
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Time_out,
                StringDecoder.decode(byteArrayOf(100, 45, 40, 87, -15, -108, -56, 19, 57), byteArrayOf()).plus(e.message)
            )

        } catch (e: UnknownHostException) {
            StringDecoder.decode(byteArrayOf(0, -100, -43, -22), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(
                    77, 8, -12, 109, 109, 85, 71, -25, 119, 21, -21, 70, 122, 65, 76, -33,
                    108, 15, -16, 109, 56, 2, 20, -110, 37, 73, -80, 44, 63, 31, 20
                ),
                byteArrayOf()
            )
            // The cause message is read but not used.
            e.cause?.message

            currentId.element?.let {
                viewModel.sendChatRequest(
                    AppContextHolder.getString(
                        R.string.Please_check_your_network_connection
                    ), it
                )
            }
            // The network message is sent before state 2 is set. This order is the reverse of the
            // timeout branch.
            viewModel.loadingStateFlow.value = 2
            emitIdleState(viewModel, responseBuilder)
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.UnknownAPIException,
                StringDecoder.decode(byteArrayOf(34, -90, -34, -65, 59, -59, 88, -125, 127), byteArrayOf()).plus(
                    Unit
                )
            )
        } catch (e: ChatMessageErrorException) {
            currentId.element?.let {
                viewModel.sendChatRequest(
                    AppContextHolder.getString(
                        R.string.requestError
                    ), it
                )
            }
            // A request error sets state 3. It also overwrites openAiToken with the current millis
            // mod 10,000,000 as text, so 1234567890123 becomes "7890123".
            viewModel.loadingStateFlow.value = 3
            emitIdleState(viewModel, responseBuilder)
            MyMMKV.openAiToken = ((System.currentTimeMillis() % 10000000).toString())
            StringDecoder.decode(byteArrayOf(36, 97, -51, 81), byteArrayOf())
            StringDecoder.decode(byteArrayOf(-9, -121, 39, -69, -3, 121, -93, 54, -2, -106, 105, -40), byteArrayOf())
            e.message

            // Each of the two substring checks logs separately under OpenAI_Account_Deactivated. A
            // message matching both is logged twice, and a null message is logged by neither.
            if (e.message?.contains(
                    StringDecoder.decode(
                        byteArrayOf(124, 67, -104, -21, -32, -93, 28, 30, 121, 69, -102, -25, -31, -92, 30, 32, 105, 69, -97),
                        byteArrayOf()
                    )
                ) == true
            ) {
                AnalyticsLogger.logCaughtException(
                    CatchExceptionType.OpenAI_Account_Deactivated,
                    StringDecoder.decode(byteArrayOf(31, 68, 54, 3, -112, 89, -56, 83, 66), byteArrayOf()).plus(
                        e.message.toString()
                    )
                )
            }
            if (e.message?.contains(
                    StringDecoder.decode(
                        byteArrayOf(-76, -69, -25, 0, -17, -68, 74, -85, -76, -80, -6, 1, -42, -85, 86, -89, -87, -76),
                        byteArrayOf()
                    )
                ) == true
            ) {
                AnalyticsLogger.logCaughtException(
                    CatchExceptionType.OpenAI_Account_Deactivated,
                    StringDecoder.decode(byteArrayOf(-39, -115, -111, -111, 69, 49, 35, -63, -124), byteArrayOf()).plus(
                        e.message.toString()
                    )
                )
            }
        } catch (e: TokenOverFlow) {
            //记录过长的Token
            StringDecoder.decode(byteArrayOf(32, -13, 122, 83), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(
                    -98, -52, 117, -93, -83, -19, 106, -107, -105, -35, 59, -76,
                    -83, -24, 123, -98, -74, -33, 100, -110, -124, -17, 113, -121
                ),
                byteArrayOf()
            )
            // On overflow, no error text is shown. The stored row is deleted instead, and
            // id.toInt() keeps only the low 32 bits of the Long.
            emitIdleState(viewModel, responseBuilder)
            currentId.element?.let { id ->
                viewModel.repository()?.deleteById(id.toInt())
            }
            // Clearing the logger context makes the next buildHistory start without the history
            // that overflowed.
            ChatLogger.clearContext()
            viewModel.handleTokenOverflow()
            AnalyticsLogger.logCaughtExceptionType(CatchExceptionType.OpenAI_Context_Length_Exceeded)
        } catch (e: Moderations) {
            // Repeats the emitIdleState steps inline, then flushes the logger, marks status 1 and
            // saves the message as done. If the exception has no message,
            // R.string.openai_moderations is saved.
            viewModel.loadingStateFlow.value = 6
            viewModel.isLoadingValue.value = true
            responseBuilder.setLength(0)
            viewModel.eventChannel.emit(false)
            viewModel.createdTime = System.currentTimeMillis()
            ChatLogger.flush()
            viewModel.setStatusWithTime(1, viewModel.lastActivityTime)
            currentId.element?.let { id ->

                ChatViewModel.saveMessage(
                    viewModel,
                    id,
                    viewModel.stateDone,
                    e.message ?: AppContextHolder.getString(R.string.openai_moderations),
                    System.currentTimeMillis()
                )
            }
            // Nulling the id means no later code reuses this row.
            currentId.element = null
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.OpenAI_ContentPolicy,
                StringDecoder.decode(
                    byteArrayOf(-100, -95, 32, -114, -93, -106, -7, -22, -117, -84, 47, -114, -93, -123, -7, -24, -106, -86, 56),
                    byteArrayOf()
                )
            )
        } catch (e: kotlin.Exception) {
            // The catch-all comes last, so the specific types above take precedence. It handles
            // any other Exception with state 4 and R.string.ServiceUnavailable.
            StringDecoder.decode(byteArrayOf(106, -8, -68), byteArrayOf())
            StringDecoder.decode(byteArrayOf(-66, -28, 94, 73, 109, 30, -40, -51, -107, -68, 29), byteArrayOf())
            e.message
            StringDecoder.decode(byteArrayOf(94, -4, -107, 122, 40, -53, -3), byteArrayOf())

            currentId.element?.let {
                viewModel.sendChatRequest(
                    AppContextHolder.getString(
                        R.string.ServiceUnavailable
                    ), it
                )
            }
            // Same overwrite of openAiToken as in the request-error branch.
            MyMMKV.openAiToken = ((System.currentTimeMillis() % 10000000).toString())
            emitIdleState(viewModel, responseBuilder)
            viewModel.loadingStateFlow.value = 4
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.UnknownAPIException,
                StringDecoder.decode(byteArrayOf(-114, 76, -44, -97, 15, -113, -2, -111, -45), byteArrayOf()).plus(
                    e.message
                ).plus(
                    StringDecoder.decode(
                        byteArrayOf(
                            -106, 25, 85, 78, 6, -34, -77, 63, -103, 68, 95, 79, 22, -43, -127, 34,
                            -103, 69, 95, 80, 7, -61, -46, 35, -41, 93, 84, 81, 20, -34, -46, 51,
                            -63, 85, 95, 78, 23, -39, -99, 56
                        ),
                        byteArrayOf()
                    )
                )
            )
        } finally {
            // Runs after success and after every caught exception, passing the view model's
            // callback.
            SubscriptionManager.setListenerAndCheckVip(viewModel.callback)
        }


    }

    companion object {

        /**
         * Finishes a stream. It logs the whole accumulated reply, marks status 1, saves it in a
         * new coroutine on viewModelScope, then nulls the id. The null is written before the
         * launched save runs, but the save already captured id, so it is unaffected.
         */
        fun onStreamComplete(
            viewModel: ChatViewModel,
            responseBuilder: StringBuilder,
            currentId: Ref.ObjectRef<Long?>
        ) {
            val finalResponse = responseBuilder.toString()
            viewModel.createdTime = System.currentTimeMillis()

            ChatLogger.logResponse(finalResponse)
            viewModel.setStatusWithTime(
                1,
                viewModel.lastActivityTime
            )
            currentId.element?.let { id ->

                viewModel.viewModelScope.launch {
                    ChatSaveCoroutine(viewModel, id).run()
                }
            }
            currentId.element = null
            // The token count is updated once per completed reply, whether or not an id was
            // present.
            MyMMKV.updateToken(1)
        }

        /**
         * Used after a full stream. Unlike emitIdleState, it also resets loadingStateFlow to 0 and
         * reloads nowToken and tokenIsOk.
         */
        suspend fun resetChatState(
            viewModel: ChatViewModel,
            responseBuilder: StringBuilder
        ) {
            viewModel.isLoadingValue.value = true
            responseBuilder.setLength(0)
            viewModel.eventChannel.emit(false)
            viewModel.loadingStateFlow.value = 0
            viewModel.nowTokenState.value = MyMMKV.nowToken()
            viewModel.tokenOkState.value = MyMMKV.tokenIsOk()

        }

        /**
         * Shared by the error paths. It leaves loadingStateFlow unchanged, so each caller sets its
         * own code before or after this call.
         */
        suspend fun emitIdleState(
            viewModel: ChatViewModel,
            responseBuilder: StringBuilder
        ) {
            viewModel.isLoadingValue.value = true
            responseBuilder.setLength(0)
            // The emit suspends if the channel cannot accept the value, which is why this helper
            // is a suspend function.
            viewModel.eventChannel.emit(false)
        }
    }

}
