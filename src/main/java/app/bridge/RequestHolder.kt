package app.bridge

import app.season.butterfly.AgileRequest

class RequestHolder(
    val request: AgileRequest
){
    override fun toString(): String {
        // Renders as {scheme=…, class=…} from the request's two fields.
        return StringBuilder("{scheme=").append(request.class__2).append(", class=").append(request.const__3).append('}').toString()
    }
}
