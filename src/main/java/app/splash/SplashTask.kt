/*
 * A callable whose kind picks the action: 0 builds a navigation request carrying one extra set to
 * 1, opens it from the activity and returns Unit; any other kind returns the activity's simple
 * class name.
 */
package app.splash

import navigation.IntentFactory
import strings.StringDecoder
import com.belralin.chatgptassist.ui.SplashActivity
import zlc.season.butterfly.ButterflyNavigator

class SplashTask(private val activity: SplashActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
            }
            ButterflyNavigator.open(request, activity)
            Unit
        }
        else -> activity.javaClass.simpleName
    }
}
