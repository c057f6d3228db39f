package app.backstack

import androidx.compose.runtime.l_2
import app.season.butterfly.AgileRequest

class BackStackEntry(@JvmField val request: AgileRequest) {

    override fun toString(): String {
        val builder = StringBuilder("{scheme=")
        return l_2.public__3(builder.append(request.class__2).append(", class="), request.const__3, '}')
    }
}
