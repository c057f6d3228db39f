/*
 * Suspends while it collects the activity's keyboard state flow, handing each value to a
 * BooleanFlowCollector that gets the two caller-owned flag holders.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref

/**
 * 订阅 activity 的 keyBoardStateFlow，处理键盘状态变更（该收集不会正常结束）
 */
class KeyboardStateCollector(
    private val activity: BaseChatActivity,
    private val keyboardShownRef: Ref.BooleanRef,
    private val hasChangedRef: Ref.BooleanRef,
) {
    suspend fun run() {
        // keyboardShownRef goes in as canScrollTop and hasChangedRef as canScrollBottom; the Ref
        // holders are shared, not copied, so the caller sees any change made to them.
        activity.keyBoardStateFlow.collect(
            BooleanFlowCollector(
                canScrollTop = keyboardShownRef,
                canScrollBottom = hasChangedRef,
                activity = activity,
            )
        )
    }
}
