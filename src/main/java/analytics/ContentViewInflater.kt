package analytics

import app.binding.PayStepCallback
import com.belralin.chatgptassist.ui.chatpicture.ChatBindingInflater
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity

class ContentViewInflater<VB : PayStepCallback>(
    val inflater: ChatBindingInflater<VB>,
    val activity: ChatPictureActivity,
    val setContent: Boolean
) : () -> VB {
    override fun invoke(): VB {
        val inflated = inflater.invoke(activity.layoutInflater)
        if (setContent) {
            activity.setContentView(inflated.root)
        }
        return inflated
    }
}
