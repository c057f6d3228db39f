/*
 * Builds a new view binding on each call with the activity's layout inflater and, when setContent
 * is true, makes the binding's root the activity's content view.
 */
package analytics

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity

class ContentViewInflater<VB : ViewBinding>(
    val inflater: (LayoutInflater) -> VB,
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
