package navigation

import zlc.season.butterfly.AgileRequest

/**
 * Starts a request to open the screen that a route names.
 */
object IntentFactory {
    @JvmStatic
    fun create(route: String): AgileRequest = AgileRequest(route)
}
