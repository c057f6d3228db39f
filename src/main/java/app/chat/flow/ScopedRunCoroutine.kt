/*
 * invoke suspends the caller until ViewModelRetryLambda, built with index as its messageId,
 * finishes running on Dispatchers.IO.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换到指定调度器后执行 ViewModelRetryLambda
 */
class ScopedRunCoroutine(
    private val viewModel: BaseChatViewModel,
    private val index: Int,
) {
    suspend operator fun invoke() {
        // withContext returns only after the block completes, and any exception from the block
        // reaches the caller.
        withContext(
            Dispatchers.IO,
        ) { ViewModelRetryLambda(messageId = index, viewModel = viewModel).invokeSuspend() }
    }
}
