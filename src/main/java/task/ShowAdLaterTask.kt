package task

import com.belralin.chatgptassist.ui.OpenAdActivity

/** Goes on from the open-app ad screen once its ad is closed. */
class ShowAdLaterTask(private val activity: OpenAdActivity, private val kind: Int) : Runnable {
    override fun run() = activity.showAdLaterProcess()
}
