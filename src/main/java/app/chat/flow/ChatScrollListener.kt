/*
 * On every scroll-state change, shows the activity's global window only when the keyboard is
 * hidden, message data isn't loading, the list can scroll further down and loading isn't over.
 */
package app.chat.flow

import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref

class ChatScrollListener(private val activity: BaseChatActivity, private val scrollable: Ref.BooleanRef) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 判断软键盘是否处于显示状态
        if (activity.keyBoardStateFlow.value == true) {
            activity.settingGlobalWindow(false)
            return
        }

        if (activity.magDateLoadState) {
            activity.settingGlobalWindow(false)
            return
        }

        // The result is also written to the shared ref for the caller to read.
        scrollable.element = recyclerView.canScrollVertically(1)

        if (scrollable.element && !activity.loadOver) {
            activity.settingGlobalWindow(true)
        } else {
            activity.settingGlobalWindow(false)
        }
    }
}
