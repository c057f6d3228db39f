/*
 * Debounced click handler that calls RobotsFragment.jumpToSubActivity, ignoring taps within
 * Constants.INTERVAL_TIME of the previous tap.
 */
package com.belralin.chatgptassist.ui.robot

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class JumpToSubActivityClickListener(
    val lastClickTime: Ref.LongRef,
    val fragment: RobotsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val deltaTime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Any delta below the constant returns early, including a negative one.
        if (deltaTime < Constants.INTERVAL_TIME) return
        fragment.jumpToSubActivity()
    }
}
