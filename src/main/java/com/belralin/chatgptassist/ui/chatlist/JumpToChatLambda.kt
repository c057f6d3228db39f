/*
 * On a right swipe, historyOrDefRobotClick picks the target: 0 opens the item chat at
 * mJsonPosition, 1 the send-image chat, anything else only logs.
 */
package com.belralin.chatgptassist.ui.chatlist

import analytics.AnalyticsLogger
import strings.StringDecoder

class JumpToChatLambda(val fragment: ChatListFragment) {

    operator fun invoke(isSwipeRight: Boolean) {
        if (isSwipeRight){
            when (fragment.historyOrDefRobotClick) {
                0 -> fragment.jumpToChatInItem(fragment.jumpType, fragment.mJsonPosition, 0)
                1 -> fragment.jumpToChatInSendImg(0)
                else -> AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
