/*
 * Handles the rating dialog's later button: after a debounce it dismisses the dialog, which
 * schedules the next showing, and logs an analytics screen action.
 */
package app.rating

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class LaterClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: GoogleScoreDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastClickTime.element
        // The stamp is updated even when the tap is ignored, so steady rapid tapping stays ignored
        // until a pause longer than the interval.
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one
        if (elapsed < Constants.INTERVAL_TIME) return
        dialog.dismiss()
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
