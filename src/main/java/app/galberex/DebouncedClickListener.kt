/*
 * Debounces taps. A click that comes too soon after the previous one is dropped. Any other click
 * logs an analytics name ending in the activity's class name, then launches a GetMoreExampleLoader
 * load in the activity's lifecycle scope.
 */
package app.galberex

import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.View
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import com.belralin.chatgptassist.ui.explore.Constants

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: GetMoreExampleActivity,
    val tracker: Lazy<GetMoreExampleViewModel>) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis();
        val delta = currentTime - lastClickTime.element;
        // The shared timestamp is updated even for dropped clicks, so a run of rapid taps stays
        // ignored until a gap reaches the interval.
        lastClickTime.element = System.currentTimeMillis();
        // Ignore clicks that come within 300 ms of the previous one.
        if (delta < Constants.INTERVAL_TIME) return;
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.javaClass.simpleName)
        activity.lifecycleScope.launch { GetMoreExampleLoader(tracker).load() };
    }
}
