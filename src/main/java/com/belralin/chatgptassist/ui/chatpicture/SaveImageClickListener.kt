/*
 * Click listener that vibrates, asks the activity to save imagePath, and logs a screen action, all
 * skipped when the click is too close to the last one.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * Saves the image at [imagePath] on click; clicks less than 300 ms apart are ignored.
 */
class SaveImageClickListener(@JvmField val lastClickTime: Ref.LongRef, @JvmField val activity: ChatPictureActivity, @JvmField val imagePath: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        val time = clickTime - lastClickTime.element

        // Stored before the interval check, so ignored clicks also push back the next allowed
        // click.
        lastClickTime.element = System.currentTimeMillis()
        if (time < Constants.INTERVAL_TIME) {
            return
        }

        // A 10 ms vibration as feedback before saving starts.
        VibrateUtils.vibrate(10)

        activity.saveImage(imagePath)
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
