package app.example.handlers

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.core.os.bundleOf
import zlc.season.butterfly.ButterflyCore

class RetreatDebouncedClick(private val lastClickTime: Ref.LongRef): View.OnClickListener {
            override fun onClick(view: View) {
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                if (elapsed < 300L) {
                    return
                }
                ButterflyCore.dispatchRetreat(bundleOf())
            }
        }
