package app.constants

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.SettingActivity
import strings.StringDecoder
import kotlinx.coroutines.launch
import navigation.IntentFactory
import app.season.butterfly.break__2
import app.season.butterfly.for__2
import kotlin.jvm.internal.Ref

class AnimatedNavigationClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < 300) return
        this.activity.lifecycleScope.launch(block = BackgroundTaskCoroutine())
        val info = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        info.for__3(for__2.native__2)
        info.new__3(R.anim.window_ios_in)
        info.try__3(R.anim.window_ios_out)
        break__2.if__3(info, this.activity)
    }
}
