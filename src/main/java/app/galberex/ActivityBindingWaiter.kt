/*
 * Waits 800 ms and then runs a RefreshTask on the UI thread, but returns at once if the pager
 * isn't laid out yet.
 */
package app.galberex

import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import kotlinx.coroutines.delay
import task.RefreshTask

suspend fun ActivityBindingWaiter(activity: GetMoreExampleActivity) {
    if (!activity.binding.pager.isLaidOut) return
    delay(800L)
    activity.runOnUiThread(RefreshTask(activity, 7))
}
