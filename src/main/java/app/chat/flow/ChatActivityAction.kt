/*
 * Picks one action on a BaseChatActivity from an integer case id; invoke returns whatever value
 * that branch yields.
 */
package app.chat.flow

import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.launch

/**
 * caseId is fixed when the object is built, so every invoke of an instance runs the same branch.
 */
class ChatActivityAction(val activity: BaseChatActivity, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            1 -> {
                activity.javaClass.simpleName
            }

            3 -> {
                activity.backAc()
                Unit
            }

            2 -> {
                // This branch returns the launched Job rather than Unit, and it passes the
                // coroutine's own scope to ChatFlowCollector.
                activity.lifecycleScope.launch {
                    activity.chatAdapter.loadStateFlow.collect(
                        ChatFlowCollector(
                            0,
                            activity,
                            this
                        )
                    )
                }
            }

            0 -> {
                activity.backAc()
                Unit
            }

            4 -> {
                BaseChatActivity.submitInputText(activity)
            }

            else -> {
                // Any caseId other than 0 through 4, including a negative one, lands here.
                BaseChatActivity.changeLoadOverState(activity)
                Unit
            }

        }
    }


}
