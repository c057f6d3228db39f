package app.chat.flow

import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.conflate

/**
 * Collects the view model's loading flag into a [VisibilityFlowCollector] until cancelled, conflated:
 * the collector's first `true` goes on collecting the keyboard state, and the flag's senders (each
 * piece of a streamed answer, its end) must not wait for it.
 */
suspend fun collectFlowCoroutine(
    activity: BaseChatActivity,
    recyclerView: RecyclerView,
    prevIndex: ScrollEdgeListener,
    emptyDetected: Ref.BooleanRef,
    idleDetected: Ref.BooleanRef
) {
    activity
        .chatViewModel
        .eventChannel
        .conflate()
        .collect(
            VisibilityFlowCollector(
                recyclerView,
                prevIndex,
                activity,
                emptyDetected,
                idleDetected
            )
        )
}
