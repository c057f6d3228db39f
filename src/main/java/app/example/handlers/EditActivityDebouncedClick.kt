/*
 * Debounces taps on an EditActivity view: an accepted tap shows an ad whose callback opens the
 * chat, then starts collecting the activity's result flow in its lifecycle scope. The caller-owned
 * Ref.LongRef carries the last tap time from one call to the next.
 */
package app.example.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.ui.example.EditActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class EditActivityDebouncedClick(private val lastClickTime: Ref.LongRef,private val activity: EditActivity): View.OnClickListener {
            override fun onClick(view: View) {
                // The click time is recorded even when the click is ignored
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                if (elapsed < Constants.INTERVAL_TIME) {
                    return
                }
                // The edit field's text is read when the ad callback runs, not at the moment of
                // the tap.
                activity.showAd {
                    activity.jumpToChatActivity(activity.binding.editText.text.toString(),1)
                }
                activity.lifecycleScope.launchWhenCreated {
                    editActivityResultCollector(activity)
                }
            }
        }
