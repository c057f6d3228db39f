package app.bridge

import androidx.compose.runtime.l_2
import app.season.butterfly.AgileRequest

class RequestHolder(
    val request: AgileRequest
){
    override fun toString(): String {
        // Renders as {scheme=…, class=…} from the request's two fields.
        return l_2.public__3(StringBuilder("{scheme=").append(request.class__2).append(", class="), request.const__3, '}')
    }
}
