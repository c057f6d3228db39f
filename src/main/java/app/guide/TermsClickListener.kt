package app.guide

import android.view.View
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlin.jvm.internal.Ref

class TermsClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: GuidePagesActivity,
) : View.OnClickListener{
    override fun onClick(v: View) {
        val op = System.currentTimeMillis()
        val n = op - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (n < 300)
            return
        activity.jumpTermsOfService()
    }
}
