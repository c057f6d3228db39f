/*
 * Shows the activity's ad at once unless it is paused, setting adIsShow and isRepeatEnd first, on
 * the caller's thread.
 */
package app.guide

import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import java.lang.ref.WeakReference

suspend fun resumeAdCoroutine(activity: GuidePagesActivity) {
    if (!activity.acIsPause) {
        activity.adIsShow = true
        activity.isRepeatEnd = true
        activity.ad.showAd( WeakReference(activity))
    }
}
