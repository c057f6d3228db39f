/*
 * Handles the delete-conversations button. After a debounce check and an analytics log, it checks
 * the view model's selection map. With nothing selected it shows a toast. Otherwise it posts a bus
 * event and opens a DeleteTalkDialogFragment wired with a load handler and a refresh callback.
 */
package com.belralin.chatgptassist.ui.chatlist

import analytics.AnalyticsLogger
import android.view.View
import bus.EventBus
import com.belralin.chatgptassist.R
import app.coroutine2.AppContextHolder
import kotlin.jvm.internal.Ref
import storage.DefaultHolder
import strings.StringDecoder
import app.util.HandlerFactory
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 删除会话按钮点击监听器：处理防抖和事件分发
 */
class DeleteConversationsClickListener(
    private val lastClickTime: Ref.LongRef, private val fragment: ChatListFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        // The time is updated before the check, so rejected taps also restart the interval; the
        // Ref may be shared with other listeners.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A conversation counts as selected only when its chatMap value equals 1; an empty map or
        // one with no 1 shows the toast.
        if (!fragment.mViewModel.chatMap.containsValue(1)) {
            HandlerFactory.showToast(
                AppContextHolder.getString(R.string.Please_select_the_conversations_you_wish_to_delete)
            )

            AnalyticsLogger.logScreenAction(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            // The DefaultHolder singleton is posted before the dialog is created.
            EventBus.get(DefaultHolder::class.java).post(DefaultHolder.INSTANCE)
            AnalyticsLogger.logScreenAction(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val dialog = DeleteTalkDialogFragment()
            // This handler is what DebouncedDismissClickListener invokes with true when its
            // debounce check passes.
            dialog.pendingCallback = ChatListLoadHandler(fragment)
            // Unchecked cast of the shared callback instance to a Boolean function type.
            dialog.onDismissCallback = ChatListRefreshCallback.INSTANCE as (Boolean) -> Unit
            // Shown through the parent fragment manager, not the child manager.
            dialog.show(
                fragment.parentFragmentManager, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

        }
    }

}
