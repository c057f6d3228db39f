package task

import com.belralin.chatgptassist.ui.OpenAdActivity

/** Goes on from the open-app ad screen once its ad closed. */
class ShowAdLaterTask(val host: OpenAdActivity, val kind: Int) : Runnable {
    override fun run() {
        host.showAdLaterProcess()
    }
}
