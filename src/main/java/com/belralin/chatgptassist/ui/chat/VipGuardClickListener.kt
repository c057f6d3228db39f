/*
 * Handles a tap that switches the chat model to index 1, guarded by a debounce and a VIP check.
 * Taps too close to the previous one, or made while model 1 is already selected, do nothing.
 * Non-VIP users are sent on through jumpToSubActivity and the action is logged. VIP users get
 * model 1 selected, which is also logged.
 */
package com.belralin.chatgptassist.ui.chat

import android.view.View
import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

class VipGuardClickListener(
  private val lastClickTime: Ref.LongRef,
  private val activity: ChatActivity,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    val now: Long = System.currentTimeMillis()
    val elapsed: Long = now - lastClickTime.element
    // As with the send button, the time is stored even when the tap is then ignored.
    lastClickTime.element = System.currentTimeMillis()
    // Ignore clicks within 300 ms of the previous one
    if (elapsed < Constants.INTERVAL_TIME) {
      return
    }
    // A null index is not equal to 1, so it goes on to the VIP check.
    val modelIndex: Int? = activity.chatViewModel.getModelIndexState().value as Int?
    if (modelIndex == 1) {
      return
    }
    if (!MyMMKV.getIsVip()) {
      activity.jumpToSubActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      return
    }
    // Reached only by VIP users on a model other than 1.
    activity.chatViewModel.selectModel(1)
    AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  }
}
