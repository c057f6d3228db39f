/*
 * A single function object handles chat screen events, choosing the branch by the id fixed at
 * construction: 0 fills the input with a prompt and sends it, 1 retries an answer, 2 opens the
 * content-policy page, 3 resends a message, and any other id opens the assistant long-click menu.
 * Each branch casts the argument to the type it expects, so an id paired with the wrong argument
 * throws ClassCastException. Branches 1 and 3 use the same guard on the view model's uiState and
 * pendingState.
 */
package app.chat.flow

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import navigation.IntentFactory
import storage.RetryAnswerEvent
import storage.SendPromptEvent
import storage.ResendMessageEvent
import storage.SingletonMarker
import strings.StringDecoder
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.popu.AssistantLongClickData
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.launch
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

/**
 * Handles chat activity actions, selected by id.
 */
class ChatActivityActionHandler(
    private val activity: BaseChatActivity,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val activity: BaseChatActivity = this.activity
        when (id) {
            0 -> {
                val item: SendPromptEvent = arg as SendPromptEvent
                val text = item.text
                // An event whose text equals the decoded string is dropped without touching the
                // input field.
                if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    return
                } else {
                    (activity.binding.inputLayout.inputEditText as EditText).setText(text)
                    // The delayed send runs in the activity's lifecycleScope, so it is cancelled
                    // together with the activity's lifecycle.
                    activity.lifecycleScope.launch { DelayedSendMessage(activity).sendAfterDelay() }
                    return
                }
            }

            1 -> {
                val item: RetryAnswerEvent = arg as RetryAnswerEvent
                val chatViewModel = activity.chatViewModel
                val msg: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AnalyticsLogger.logLimit(2L, msg)
                // Nothing happens when uiState is 2. Otherwise a pendingState of -1 shows the
                // still-processing toast, and any other value, including null, starts the fetch in
                // viewModelScope.
                val state = chatViewModel.uiState.value as Int?
                if (state == null || state != 2) {
                    val pending = chatViewModel.pendingState.value as Int?
                    if (pending == null || pending != -1) {
                        chatViewModel.viewModelScope.launch {
                            launchFetchCoroutine(item, chatViewModel)
                        }
                    } else {
                        HandlerFactory.showToast(AppContextHolder.getString(R.string.The_message_is_being_processed))
                    }
                }
                return
            }

            2 -> {
                // The cast only asserts the argument's type; nothing from it is used afterwards.
                arg as SingletonMarker
                val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The page opens in single-top mode with the window_ios enter and exit animations
                // and two extras under decoded keys: the content_policy string and the value true.
                request.withLaunchMode(LaunchMode.singleTop)
                request.withEnterAnim(R.anim.window_ios_in)
                request.withExitAnim(R.anim.window_ios_out)
                request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to activity.getString(R.string.content_policy))
                request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to true)
                ButterflyNavigator.open(request, activity)
                return
            }

            3 -> {
                val session: ResendMessageEvent = arg as ResendMessageEvent
                val msg: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AnalyticsLogger.logLimit(1L, msg)
                val state = activity.chatViewModel.uiState.value as Int?
                if (state == null || state != 2) {
                    val pending = activity.chatViewModel.pendingState.value as Int?
                    if (pending == null || pending != -1) {
                        // This branch uses the same guard as branch 1, but it calls launchLoad and
                        // handleError directly on the view model with the event's page and error.
                        activity.chatViewModel.launchLoad(session.page)
                        activity.chatViewModel.handleError(session.error)
                        return
                    }
                    HandlerFactory.showToast(AppContextHolder.getString(R.string.The_message_is_being_processed))
                    return
                }
                return
            }

            else -> {
                // Every id outside 0 to 3 ends up here, so the argument must be
                // AssistantLongClickData.
                val data = arg as AssistantLongClickData
                activity.lifecycleScope.launch { longClickMenuCoroutine(activity, data) }
                return
            }
        }
    }
}
