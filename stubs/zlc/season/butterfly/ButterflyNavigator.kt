package zlc.season.butterfly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the Butterfly router (not on Maven Central): opens what a request's route names.
 * An activity is started with the request's extras, launch mode and animations; a fragment is
 * shown in the calling activity's content. A scheme with no route opens nothing.
 */
object ButterflyNavigator {
    fun open(request: AgileRequest, context: Context) {
        val target = ButterflyCore.routes[request.scheme]
        if (target == null) {
            Log.w("Butterfly", "no route for scheme '${request.scheme}'")
            return
        }
        if (Fragment::class.java.isAssignableFrom(target)) {
            val fragment = target.getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = request.extras
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, request.scheme)
                .addToBackStack(request.scheme)
                .commit()
            return
        }
        val intent = Intent(context, target).putExtras(request.extras)
        intent.flags = when (request.launchMode) {
            LaunchMode.clearTask -> Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            LaunchMode.singleTop -> Intent.FLAG_ACTIVITY_SINGLE_TOP
            LaunchMode.clearTop -> Intent.FLAG_ACTIVITY_CLEAR_TOP
            else -> 0
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (context is Activity && (request.enterAnim != 0 || request.exitAnim != 0)) {
            context.overridePendingTransition(request.enterAnim, request.exitAnim)
        }
    }
}
