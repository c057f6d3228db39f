/*
 * Wraps a path string as a header value, printed between a decoded prefix and ")".
 */
package app.net

import strings.StringDecoder
import values.HeaderValue

data class PathValue(val value: String) : HeaderValue() {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ")"
}
