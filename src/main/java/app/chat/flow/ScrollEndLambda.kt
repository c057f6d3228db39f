package app.chat.flow

import androidx.lifecycle.viewModelScope
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lambda — when the first flag is set, launches ChatViewModelLambda and cancels the activity's child scope.
 */
class ScrollEndLambda(
    private val activity: BaseChatActivity,
    private val canScrollTop: Ref.BooleanRef,
    private val canScrollBottom: Ref.BooleanRef,
) {
    suspend fun invokeSuspend() {
        if (canScrollTop.element && canScrollBottom.element || canScrollTop.element) {
            val viewModel = activity.chatViewModel
            viewModel.viewModelScope.launch { ChatViewModelLambda(viewModel).invokeSuspend() }
            // Cancel the activity's child scope
            activity.handleRvHandOrLoadChildScope.cancel()
        }
    }
}
