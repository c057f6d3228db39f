package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * ChatCollector's kind 0 (ChatCollector itself joins many unrelated flows and stays out): while an
 * answer streams in, the list follows it when the user last touched it and the stop button shows.
 */
class LoadingStateCollector(private val activity: BaseChatActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val loading = value
        activity.magDateLoadState = loading
        if (loading) {
            if (activity.rCTouchEvent == true) {
                activity.scrollToBottom(true)
            }
            activity.showCloseStream()
            activity.changeBottomLayoutVipRemind(false)
        } else {
            activity.rCTouchEvent = null
            activity.hideCloseStream()
            activity.changeBottomLayoutVipRemind(true)
        }
    }
}
