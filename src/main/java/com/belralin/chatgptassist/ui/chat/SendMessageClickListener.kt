/*
 * Debounces the send button: a click within Constants.INTERVAL_TIME of the previous one is
 * dropped, otherwise the device vibrates for 20 ms and the activity sends the message.
 */
package com.belralin.chatgptassist.ui.chat

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class SendMessageClickListener(
  private val lastClickTime: Ref.LongRef,
  private val activity: ChatActivity,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    val now: Long = System.currentTimeMillis()
    val elapsed: Long = now - lastClickTime.element
    // The timestamp is reset even for dropped clicks, so rapid tapping keeps extending the quiet
    // window.
    lastClickTime.element = System.currentTimeMillis()
    // Ignore clicks within 300 ms of the previous one
    if (elapsed < Constants.INTERVAL_TIME) {
      return
    }
    VibrateUtils.vibrate(20L)
    activity.sendMessage()
  }
}
