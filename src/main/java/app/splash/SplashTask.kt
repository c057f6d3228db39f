package app.splash

import navigation.IntentFactory
import strings.StringDecoder
import com.belralin.chatgptassist.ui.SplashActivity
import app.season.butterfly.break__2

class SplashTask(private val activity: SplashActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                else__3(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
            }
            break__2.if__3(request, activity)
            Unit
        }
        else -> activity.javaClass.simpleName
    }
}
