package app.rating

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref

class LaterClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: GoogleScoreDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one
        if (elapsed < 300) return
        dialog.dismiss()
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
