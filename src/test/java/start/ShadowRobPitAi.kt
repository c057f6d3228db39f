package start

import com.belralin.chatgptassist.aich.RobPitAi

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native side of RobPitAi (libaich), which cannot load on this host: the library
 * is not loaded, and every native method refuses (false) and gives no key (null), as Robolectric
 * answers the native methods of an instrumented class. Registered in robolectric.properties.
 */
@Implements(RobPitAi::class)
class ShadowRobPitAi {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() = Unit
    }
}
