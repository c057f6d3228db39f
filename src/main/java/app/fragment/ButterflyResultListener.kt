package app.fragment

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.coroutine2.AppContextHolder
import app.result.ResultCallback
import app.util.activityKey
import zlc.season.butterfly.Butterfly
import zlc.season.butterfly.internal.ButterflyFragment

/**
 * Receives fragment and activity results for a Butterfly fragment.
 *
 * @param frag The Butterfly fragment to receive result
 */
class ButterflyResultListener(
    /** The Butterfly fragment to receive result. */
    val frag: ButterflyFragment
) : ResultCallback {

    /**
     * Handles a fragment result.
     *
     * Ignores results whose request key is not the fragment's own.
     *
     * @param bundle Result bundle
     * @param requestKey Request key of the result
     */
    fun onFragmentResult(bundle: Bundle, requestKey: String) {
        // Results for other request keys are ignored and their listener is kept.
        if (frag.requestKey.value == requestKey) {
            // callback and scheme must be set; the !! throws NullPointerException otherwise.
            frag.viewModel.callback!!.invoke(bundle)
            Butterfly.dispatch(frag.requireActivity().activityKey(), frag.scheme.value!!)
            // Cleared after the first matching result, so later results with this key are not
            // delivered here.
            frag.parentFragmentManager.clearFragmentResultListener(requestKey)
            // Closing is skipped when activity is null at this point.
            frag.activity?.let { activity ->
                AppContextHolder.close(activity, frag)
            }
        }
    }

    /**
     * Handles an activity result.
     *
     * Passes the result extras on when the result is OK, an empty bundle otherwise.
     *
     * @param activityResult ActivityResult containing result code and data
     */
    override fun onActivityResult(activityResult: Any?) {
        val result = activityResult as ActivityResult
        // Any code other than RESULT_OK, including cancel, yields an empty bundle, so the callback
        // always receives a non-null Bundle.
        val packet = if (result.resultCode == FragmentActivity.RESULT_OK) {
            result.data?.extras ?: Bundle()
        } else {
            Bundle()
        }
        frag.viewModel.callback!!.invoke(packet)
        Butterfly.dispatch(frag.requireActivity().activityKey(), frag.scheme.value!!)
        frag.activity?.let { activity ->
            AppContextHolder.close(activity, frag)
        }
    }
}
