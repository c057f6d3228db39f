package app.chat.flow

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Scroll listener that records whether the list can still scroll up and down.
 */
class ScrollEdgeListener(
    private val canScrollTop: Ref.BooleanRef,
    private val canScrollBottom: Ref.BooleanRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) — can scroll up
        canScrollTop.element = recyclerView.canScrollVertically(-1)
        // canScrollVertically(1) — can scroll down
        canScrollBottom.element = recyclerView.canScrollVertically(1)
    }
}
