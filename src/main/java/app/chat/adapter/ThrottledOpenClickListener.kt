package app.chat.adapter

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import app.event.EventBus
import kotlin.jvm.internal.Ref
import storage.SingletonMarker

class ThrottledOpenClickListener(
    val lastClickTime: Ref.LongRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val dtime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (dtime < 300) {
        } else {

            EventBus.forClass(SingletonMarker::class.java).publish(SingletonMarker)
            AnalyticsLogger.logSimple(AnalyticsLogger, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
