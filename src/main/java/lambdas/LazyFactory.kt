/*
 * Produces a value on each call: kind 0 returns a new empty LinkedHashMap, and any other kind
 * returns if__2 built from fixed arguments. The two shared instances cover these two cases.
 */
package lambdas

import androidx.compose.ui.node.if__2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LazyFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?>
{
	override fun invoke(): Any? = when (kind) {
		0 -> LinkedHashMap<Any?, Any?>()
		else -> if__2(3, 0, false)
	}

	companion object {
		@JvmField
		val mapFactory = LazyFactory(0, 0)

		@JvmField
		val composeFactory = LazyFactory(0, 1)
	}
}
