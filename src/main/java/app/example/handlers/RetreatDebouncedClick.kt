/*
 * Debounced tap that asks ButterflyCore to dispatch a retreat; unlike the other handlers it holds
 * no activity, only the shared last-tap stamp.
 */
package app.example.handlers

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.core.os.bundleOf
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.ui.explore.Constants

class RetreatDebouncedClick(private val lastClickTime: Ref.LongRef): View.OnClickListener {
            override fun onClick(view: View) {
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                if (elapsed < Constants.INTERVAL_TIME) {
                    return
                }
                // bundleOf() with no pairs builds an empty Bundle, so no arguments go with the
                // retreat.
                ButterflyCore.dispatchRetreat(bundleOf())
            }
        }
