/*
 * Handles a tap on the labelFive tag. After the debounce it calls changeIcon(2) and stores
 * labelFive's text on the activity as the chosen nowClickTagType.
 */
package complaint

import android.view.View
import com.belralin.chatgptassist.ui.complaint.ComplaintTagActivity
import app.ui.binding.ComplaintTagBinding
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class SecondTagClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: ComplaintTagActivity,
    private val binding: ComplaintTagBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val nowTime = System.currentTimeMillis()
        val elapsed = nowTime - lastClickTime.element
        // Every click restarts the window; clicks within 300 ms of the previous one are ignored
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        // The icon is changed before the tag text is stored, and a tap that the debounce rejects
        // changes neither.
        activity.changeIcon(2)
        activity.nowClickTagType = binding.labelFive.getText().toString()
    }
}
