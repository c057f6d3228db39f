/*
 * Declares three string-to-class route maps that every module must expose.
 */
package zlc.season.butterfly.module

interface Module {

    val pendingRoutes: HashMap<String, Class<*>>

    val routes: HashMap<String, Class<*>>

    val aliasRoutes: HashMap<String, Class<*>>

}
