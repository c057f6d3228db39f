/*
 * An ActivityHook whose request delegates to the superclass and, when the result is a
 * HandlerResult, overwrites its flags with a fixed value before returning it.
 */
package app.startup

import app.security.VersatileAdapter
import app.util.ActivityHook
import app.util.HandlerResult
import app.util.RequestResult

internal class CustomRequestFactory : ActivityHook() {

    override fun request(adapter: VersatileAdapter): RequestResult {
        val result = super.request(adapter)
        if (result is HandlerResult) {
            // framework resource id
            result.flags = 17432579
        }
        // Throws a NullPointerException if the superclass returns null.
        return result!!
    }
}
