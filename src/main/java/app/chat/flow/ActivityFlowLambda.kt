package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity

/**
 * Lambda — collects the chat view model's event flow.
 */
class ActivityFlowLambda(private val activity: BaseChatActivity) {
    suspend fun invokeSuspend() {
        activity.chatViewModel.eventChannel.collect(LoadingStateCollector(activity))
    }
}
