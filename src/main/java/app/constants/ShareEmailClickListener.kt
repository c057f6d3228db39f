/*
 * Click listener on the feedback screen that opens an email app with a fixed subject and the text
 * of the screen's passwordField as the body. A LongRef shared with the caller holds the last click
 * time, so rapid repeats are dropped.
 */
package app.constants

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.ShareEmailActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/** Sends what the user wrote as feedback through an email app; at most one click in 300 ms. */
class ShareEmailClickListener(val lastClickTime: Ref.LongRef, val activity: ShareEmailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        // The time is saved before the check, so a dropped click restarts the window; with 300 ms,
        // taps at 0, 200 and 400 ms open only the first.
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) return
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_theme))
            .putExtra(Intent.EXTRA_TEXT, activity.binding.passwordField.text.toString())
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            HandlerFactory.showToast(activity.getString(R.string.no_email))
        }
    }
}
