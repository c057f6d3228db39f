/*
 * Handles a debounced tap on the explore screen by setting the view model's collecting flag,
 * logging a screen action and emitting true into stateFlow. ExploreFlowObserverLambda reads that
 * flag when the emission arrives, so the flag is set before the emit is launched.
 */
package app.explore.coroutine

import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.belralin.chatgptassist.ui.explore.Constants

class DebouncedExploreClickListener(private val lastClickTime: Ref.LongRef, private val fragment: ExploreFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        val elapsed = System.currentTimeMillis() - lastClickTime.element
        // The timestamp is stored before the check, so rejected taps also restart the window and
        // rapid taps stay blocked.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        fragment.viewModel.collecting = true
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // emit suspends, so it runs in a coroutine tied to the fragment's lifecycle.
        fragment.lifecycleScope.launch{
            fragment.viewModel.stateFlow.emit(true)
        }
    }
}
