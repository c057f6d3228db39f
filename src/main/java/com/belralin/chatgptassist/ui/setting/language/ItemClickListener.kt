/*
 * Passes the clicked row's item to the adapter's itemClickCallback, ignoring clicks closer than
 * Constants.INTERVAL_TIME to the last recorded one.
 */
package com.belralin.chatgptassist.ui.setting.language

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ItemClickListener(
    private val lastClickTime: Ref.LongRef,
    private val adapter: LanguageAdapter,
    private val holder: LanguageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) {
            return
        }
        // holder.item is read at click time, so a recycled holder reports its current item. A null
        // callback makes the click do nothing.
        adapter.itemClickCallback?.invoke(holder.item)
    }
}
