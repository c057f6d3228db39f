/*
 * Calls fragment.jumpToSetting on click unless the last click, stored in the given LongRef, was
 * under Constants.INTERVAL_TIME ago.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 节流点击监听：距上次点击不足 300ms 时忽略。
 */
class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: ChatListFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        // Updated even for ignored clicks, so a steady stream of fast taps keeps being dropped.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return
        fragment.jumpToSetting()
    }
}
