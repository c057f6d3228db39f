package app.season.butterfly

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stand-in for the Butterfly router (not on Maven Central): a request to open the screen that a
 * route ([class__2], the scheme) names, with its launch mode, animations and extras.
 */
class AgileRequest(val class__2: String) {
    /** The class the route names, or "" when no route has the scheme. */
    val const__3: String get() = ButterflyCore.routes[class__2]?.name ?: ""

    var launchMode = for__2.standard
    var enterAnim = 0
    var exitAnim = 0
    val extras = Bundle()

    fun for__3(mode: Int) = apply { launchMode = mode }

    fun new__3(anim: Int) = apply { enterAnim = anim }

    fun try__3(anim: Int) = apply { exitAnim = anim }

    fun else__3(vararg pairs: Pair<String, Any?>) = apply { extras.putAll(bundleOf(*pairs)) }

    /** Opens the screen when collected. */
    fun goto__3(context: Context): Flow<Bundle> = flow { break__2.if__3(this@AgileRequest, context) }
}
