/*
 * Ignores true values; for each false value it waits 30 ms, then runs ScrollEndLambda on the main
 * dispatcher with the two shared Ref flags.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow 收集器 — 收到 false 时延迟 30 毫秒，再在主线程执行 ScrollEndLambda。
 */
class BooleanFlowCollector(
    private val canScrollTop: Ref.BooleanRef,
    private val canScrollBottom: Ref.BooleanRef,
    private val activity: BaseChatActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleVisibility(value)
    }

    suspend fun handleVisibility(visible: Boolean) {
        if (visible) return
        delay(30)
        // ScrollEndLambda reads the activity's view model and cancels one of its scopes, so it is
        // switched onto Dispatchers.Main rather than running in the collector's context.
        withContext(Dispatchers.Main) {
            ScrollEndLambda(activity, canScrollTop, canScrollBottom).invokeSuspend()
        }
    }
}
