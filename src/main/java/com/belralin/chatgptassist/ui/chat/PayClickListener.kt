/*
 * A debounced click listener that logs an analytics screen action and then opens
 * PayAndAddTokenActivity from the chat activity.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import com.belralin.chatgptassist.ui.pay.PayAndAddTokenActivity
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * lastClickTime is a Ref.LongRef, so several listeners can share one timestamp and debounce
 * against each other's clicks.
 */
class PayClickListener(
    private val lastClickTime: Ref.LongRef,
    private val context: ChatActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val elapsed = System.currentTimeMillis() - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // A rejected tap still updates the stamp, so a fast series of taps yields only the first
        // action.
        if (elapsed < Constants.INTERVAL_TIME) return

        // 上报点击事件
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // The activity is started with the chat activity as context, so the pay screen opens on
        // top of the chat in the same task.
        context.startActivity(Intent(context, PayAndAddTokenActivity::class.java))
    }
}
