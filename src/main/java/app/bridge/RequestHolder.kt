/*
 * Wraps an AgileRequest and gives it a short text form showing only its scheme and class name.
 */
package app.bridge

import zlc.season.butterfly.AgileRequest

class RequestHolder(
    val request: AgileRequest
){
    override fun toString(): String {
        return StringBuilder("{scheme=").append(request.scheme).append(", class=").append(request.className).append('}').toString()
    }
}
