/*
 * Handles a click on the chat picture screen by dropping rapid repeats, then giving a short
 * vibration, ending the image preview and logging the action.
 */
package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    activity: ChatPictureActivity
) : View.OnClickListener {

    private val activityRef = activity

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime.element

        // The stamp is updated before the check, so ignored clicks also restart the window: clicks
        // 200 ms apart keep being dropped.
        lastClickTime.element = System.currentTimeMillis()

        // Ignore clicks that follow the previous one within 300 ms
        if (timeDiff < Constants.INTERVAL_TIME) return

        VibrateUtils.vibrate(10L)

        activityRef.endImagePreview()
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
