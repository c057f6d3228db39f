/*
 * Debounces taps on a chat list view. An accepted tap logs an analytics event and launches
 * launchClickAction in the fragment's lifecycle scope.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import strings.StringDecoder
import kotlin.jvm.internal.Ref

class DebouncedLaunchClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: ChatListFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime.element
        // The time is updated even for rejected taps. After a tap at 1000, taps at 1200 and 1450
        // are both ignored.
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one.
        if (interval < 300L) return
        AnalyticsLogger.logFor(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        fragment.lifecycleScope.launch { launchClickAction(fragment) }
    }
}
