/*
 * Click listener that opens the fragment's sub-activity, dropping any click within
 * Constants.INTERVAL_TIME of the previous one, timed through a caller-supplied Ref.LongRef.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ThrottledJumpClickListener(
    val lastClickTime: Ref.LongRef,
    val fragment: ChatListFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return
        fragment.jumpToSubActivity()
    }
}
