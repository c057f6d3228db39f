/*
 * A staggered grid layout manager whose vertical scrolling can be switched off, and which catches
 * exceptions thrown while laying out children or jumping to a position. Caught exceptions are
 * reported through AnalyticsLogger and are not rethrown. scrollDisabled is read on every vertical
 * scroll call, so changing it takes effect on the next scroll.
 */
package com.belralin.chatgptassist.ui.explore.pager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.CatchExceptionType
import strings.StringDecoder

class ExpandStaggeredManager : StaggeredGridLayoutManager{
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The no-argument form always builds two spans in vertical orientation.
     */
    constructor() : super(2, VERTICAL)

    /**
     * When true, vertical scrolls consume no distance. Horizontal scrolling and programmatic
     * position jumps are not affected.
     */
    var scrollDisabled = false

    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {

        // Returning 0 tells RecyclerView that no pixels were scrolled, so the list stays where it
        // is.
        return if (scrollDisabled) {
            0
        } else {
            super.scrollVerticallyBy(dx, recycler, state)
        }
    }



    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        // If the superclass layout pass throws, the exception is logged and the pass simply ends,
        // leaving the grid as the superclass left it.
        try {
            super.onLayoutChildren(recycler, state)
        }catch (e:Exception){
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    override fun scrollToPosition(position: Int) {
        try {
            super.scrollToPosition(position)
        }catch (e:Exception){
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

}
