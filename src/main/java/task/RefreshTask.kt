package task

import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity

/** The tips are loaded: the refresh button's animation stops. */
class RefreshTask(val activity: GetMoreExampleActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.binding.lottieView.cancelAnimation()
    }
}
