package zlc.season.butterfly

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stand-in for the Butterfly router (not on Maven Central): a request to open the screen that a
 * route ([scheme]) names, with its launch mode, animations and extras.
 */
class AgileRequest(val scheme: String) {
    /** The class the route names, or "" when no route has the scheme. */
    val className: String get() = ButterflyCore.routes[scheme]?.name ?: ""

    var launchMode = LaunchMode.standard
    var enterAnim = 0
    var exitAnim = 0
    val extras = Bundle()

    fun withLaunchMode(mode: Int) = apply { launchMode = mode }

    fun withEnterAnim(anim: Int) = apply { enterAnim = anim }

    fun withExitAnim(anim: Int) = apply { exitAnim = anim }

    fun withExtras(vararg pairs: Pair<String, Any?>) = apply { extras.putAll(bundleOf(*pairs)) }

    /** Opens the screen when collected. */
    fun open(context: Context): Flow<Bundle> = flow { ButterflyNavigator.open(this@AgileRequest, context) }
}
