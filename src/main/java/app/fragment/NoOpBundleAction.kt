/*
 * Shared Bundle consumer whose invoke does nothing with its argument.
 */
package app.fragment

import android.os.Bundle

object NoOpBundleAction : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
    }
}
