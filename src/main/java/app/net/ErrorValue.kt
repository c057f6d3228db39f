/*
 * Wraps a caught failure as a header value, rendering a decoded prefix, the cause, then ")".
 */
package app.net

import strings.StringDecoder
import values.HeaderValue

data class ErrorValue(val cause: Throwable) : HeaderValue() {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cause + ")"
}
