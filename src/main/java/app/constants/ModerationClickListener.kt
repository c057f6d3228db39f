package app.constants

import android.view.View
import com.belralin.chatgptassist.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref

class ModerationClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (delta < 300L) return
        activity.jumpModeration()
    }
}
