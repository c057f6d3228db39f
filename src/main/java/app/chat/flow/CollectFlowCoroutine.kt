package app.chat.flow

import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref

/** Collects the view model's loading flag into a [VisibilityFlowCollector] until cancelled. */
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
