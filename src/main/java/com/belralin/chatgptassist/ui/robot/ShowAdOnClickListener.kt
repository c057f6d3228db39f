/*
 * Debounced click handler that sets nowType to -1, logs a screen action and asks the fragment to
 * show an ad with a ChatJumpTask built from the fragment and 2.
 */
package com.belralin.chatgptassist.ui.robot

import android.view.View
import analytics.AnalyticsLogger
import app.example.handlers.ChatJumpTask
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ShowAdOnClickListener(
    val lastClickTime: Ref.LongRef,
    val fragment: RobotsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val deltaTime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (deltaTime < Constants.INTERVAL_TIME) return
        // Set before showAd, so a later true on resultFlowInRobot leads the mode-0 collector to
        // jumpToChatPictureActivity.
        fragment.nowType = -1
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        fragment.showAd(ChatJumpTask(fragment, 2))
    }
}
