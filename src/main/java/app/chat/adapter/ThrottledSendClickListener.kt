/*
 * Sends a fixed prompt text when tapped, throttled by Constants.INTERVAL_TIME, and logs which
 * example was used.
 */
package app.chat.adapter

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import bus.EventBus
import kotlin.jvm.internal.Ref
import storage.SendPromptEvent
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * categoryId and index are used only for the analytics call; the posted event carries just text.
 */
class ThrottledSendClickListener(
    val lastClickTime: Ref.LongRef,
    val text: String,
    val categoryId: Int?,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val dtime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (dtime < Constants.INTERVAL_TIME) {
        } else {
            EventBus.get(SendPromptEvent::class.java).post(SendPromptEvent(text))
            // The index becomes the numeric argument and categoryId is appended to the decoded
            // text; a null categoryId is appended as the word null by Kotlin string concatenation.
            AnalyticsLogger.logLimit(index.toLong(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + categoryId)
        }
    }
}
