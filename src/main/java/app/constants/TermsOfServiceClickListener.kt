package app.constants

import android.view.View
import com.belralin.chatgptassist.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref

class TermsOfServiceClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < 300) return
        this.activity.jumpTermsOfService()
    }
}
