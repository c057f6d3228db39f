package app.backstack

import app.season.butterfly.AgileRequest

class BackStackEntry(@JvmField val request: AgileRequest) {

    override fun toString(): String {
        val builder = StringBuilder("{scheme=")
        return builder.append(request.class__2).append(", class=").append(request.const__3).append('}').toString()
    }
}
