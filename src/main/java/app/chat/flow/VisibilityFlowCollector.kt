/*
 * Reacts to visibility values. After true, emit does not return until the keyboard collection
 * finishes or is cancelled, so later values wait until then. false detaches the listener and
 * cancels the activity's child scope, and null does nothing.
 */
package app.chat.flow

import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 可见时注册列表监听并开始收集键盘状态；不可见时移除监听并取消子作用域
 */
class VisibilityFlowCollector(
    private val recyclerView: RecyclerView,
    private val callback: ScrollEdgeListener,
    private val activity: BaseChatActivity,
    private val keyboardShownRef: Ref.BooleanRef,
    private val hasChangedRef: Ref.BooleanRef,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        when (value) {
            true -> {
                // The listener is attached before the suspending collection starts, so scroll
                // events are handled while keyboard state is collected.
                recyclerView.addOnScrollListener(callback)

                withContext(Dispatchers.IO) {
                    KeyboardStateCollector(
                        activity = activity,
                        keyboardShownRef = keyboardShownRef,
                        hasChangedRef = hasChangedRef,
                    ).run()
                }
            }
            false -> {
                // RecyclerView treats removing a listener that is not registered as a no-op, so
                // false is harmless even without a prior true.
                recyclerView.removeOnScrollListener(callback)
                activity.handleRvHandOrLoadChildScope.cancel()
            }
            else -> {
                // 未知状态，忽略
            }
        }
    }
}
