/*
 * Updates the global window whenever the chat list's scroll state changes. It is turned off while
 * the keyboard is open or magDateLoadState is true. Otherwise it is shown only if the list can
 * still scroll down and loadOver is false.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollLoadListener(
    private val activity: ChatActivity,
    private val canScrollDown: Ref.BooleanRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when {
            // 键盘打开时
            activity.keyBoardStateFlow.value -> {
                activity.settingGlobalWindow(false)
            }
            activity.magDateLoadState -> {
                activity.settingGlobalWindow(false)
            }
            else -> {
                // Direction 1 checks downward scrolling, and the result is stored in the shared
                // BooleanRef so code holding it sees the latest value.
                canScrollDown.element = recyclerView.canScrollVertically(1)
                if (canScrollDown.element && !activity.loadOver) {
                    activity.settingGlobalWindow(true)
                } else {
                    activity.settingGlobalWindow(false)
                }
            }
        }
    }
}
