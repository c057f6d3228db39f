package zlc.season.butterfly

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import zlc.season.butterfly.module.ButterflyAppModule
import zlc.season.butterfly.module.Module

/**
 * Stand-in for the Butterfly router (not on Maven Central): the routes of the modules added at
 * start, and going back with a result.
 */
object ButterflyCore {
    val routes = HashMap<String, Class<*>>()

    init {
        // The Butterfly plugin registers the app's route module when the router is first used.
        addModule(ButterflyAppModule())
    }

    fun addModule(module: Module) {
        routes.putAll(module.routes)
        routes.putAll(module.aliasRoutes)
    }

    /** Closes the top screen, handing [result] back to the one below it. */
    fun dispatchRetreat(result: Bundle) {
        val top = ActivityUtils.getTopActivity() ?: return
        top.setResult(Activity.RESULT_OK, Intent().putExtras(result))
        top.finish()
    }
}
