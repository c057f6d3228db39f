/*
 * Collects the api service's paging source flow on the IO dispatcher and feeds each emission to a
 * ChatCollector bound to the view model. The flow is built from the view model's failure state and
 * max tokens. run suspends until the flow completes or throws.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.AnalyticsLogger
import app.chat.flow.ChatCollector
import com.belralin.chatgptassist.util.CatchExceptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder

/**
 * 在 IO 线程中收集消息分页数据流。
 * */
class ViewModelCollectionLauncher(
    private val viewModel: ChatViewModel
) {
    /**
     * collect()操作在Channel或Flow中是一个挂起调用，在协程外调用会报错
     * */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                // A null apiService or a null paging source skips collection without any log.
                viewModel.apiService?.createPagingSource(
                    viewModel.stateFailed,
                    viewModel.maxTokens
                )?.collect(ChatCollector(viewModel, 15))

            } catch (c: Exception) {
                // Any Exception from building or collecting the flow is logged, not rethrown, so
                // the caller sees run return normally.
                AnalyticsLogger.logException(
                    CatchExceptionType.Knowing_the_catch,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
