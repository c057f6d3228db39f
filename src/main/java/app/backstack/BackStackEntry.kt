/*
 * Wraps one AgileRequest as a back-stack entry whose text form shows only the request's scheme and
 * class name.
 */
package app.backstack

import zlc.season.butterfly.AgileRequest

class BackStackEntry(@JvmField val request: AgileRequest) {

    override fun toString(): String {
        val builder = StringBuilder("{scheme=")
        return builder.append(request.scheme).append(", class=").append(request.className).append('}').toString()
    }
}
