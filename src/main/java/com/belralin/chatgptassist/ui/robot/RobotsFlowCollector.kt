/*
 * Routes flow values into the fragment: mode 0 treats each value as a Boolean and, when true,
 * navigates by nowType; any other mode submits the value as the adapter's list.
 */
package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.flow.FlowCollector

// 监听flow
class RobotsFlowCollector(
    val fragment: RobotsFragment,
    val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (mode == 0) {
            // 根据结果跳转页面
            if (value as Boolean) {
                // nowType -1 opens the picture chat, -999 navigates nowhere, and any other value
                // goes to jumpToChatAC.
                if (fragment.nowType == -1) {
                    fragment.jumpToChatPictureActivity(isAutoIn = 0)
                } else if (fragment.nowType != -999) {
                    fragment.jumpToChatAC(fragment.nowType, 0)
                }
            }
        } else {
            // 刷新列表
            fragment.mAdapter?.submitList(value as List<Nothing>)
        }
    }
}
