/*
 * Handles taps on a robot list row: drops any tap that comes within Constants.INTERVAL_TIME of the
 * previous one, then passes the row's position to the adapter's item-click callback and logs a
 * screen action.
 */
package com.belralin.chatgptassist.ui.robot

import analytics.AnalyticsLogger
import android.view.View
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * lastClickTime is a mutable box, so listeners given the same Ref share one debounce window.
 */
class ItemClickListener(
    val lastClickTime: Ref.LongRef,
    val callback: RobotsAdapter,
    val holder: RobotViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 防止快速点击事件
        val currentTime = System.currentTimeMillis()
        val deltaTime = currentTime - lastClickTime.element
        // The stamp is written before the check, so every tap, even a dropped one, restarts the
        // window, and a steady run of fast taps is all dropped.
        lastClickTime.element = System.currentTimeMillis()
        if (deltaTime < Constants.INTERVAL_TIME) return
        // The position comes from the holder's own itemPosition field; invoke is skipped when no
        // callback is set.
        callback.onItemClickListener?.invoke(holder.itemPosition)
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), holder.itemPosition.toString())
    }
}
