/*
 * Throttled click listener for a robot entry: clicks within Constants.INTERVAL_TIME of the last
 * are ignored; otherwise it sets a fragment flag, logs an analytics action and passes a
 * ChatJumpTask to the fragment's showAd.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import analytics.AnalyticsLogger
import app.example.handlers.ChatJumpTask
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ThrottledRobotClickListener(
    val lastClickTime: Ref.LongRef,
    val fragment: ChatListFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        // The clock is reset even for ignored clicks, so steady taps faster than the interval are
        // all dropped.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        fragment.historyOrDefRobotClick = 1

        AnalyticsLogger.logScreenAction(
           StringDecoder.decode(byteArrayOf(), byteArrayOf()) ,StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        fragment.showAd(ChatJumpTask( fragment, 1))
    }
}
