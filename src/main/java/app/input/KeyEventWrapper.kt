/*
 * Wraps a KeyEvent so that equality, hash code and string form all come from the wrapped event,
 * which lets wrappers of equal events act as the same map key.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(
    val event: KeyEvent,
) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }
}
