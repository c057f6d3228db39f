package app.constants

import android.view.View
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.SettingActivity
import analytics.AnalyticsLogger
import strings.StringDecoder
import navigation.IntentFactory
import app.season.butterfly.break__2
import app.season.butterfly.for__2
import kotlin.jvm.internal.Ref

class AnimatedNavigationWithExtrasClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < 300) return
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val info = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        info.for__3(for__2.native__2)
        info.new__3(R.anim.window_ios_in)
        info.try__3(R.anim.window_ios_out)
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        info.else__3(Pair(key, 0))
        break__2.if__3(info, this.activity)
    }
}
