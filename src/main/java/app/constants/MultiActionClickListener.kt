/*
 * Serves two click actions chosen by actionType. For 0, it passes a URL, a TermsActivity and the
 * clicked view to TermsActivity.onNavigationClick. For any other value, it gives a short
 * vibration, calls the TalkListAdapter's optional listener with the ChatListViewHolder's position
 * and selectedPosition, then launches EmitPositionSuspendLambda in the adapter's scope.
 */
package app.constants

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import com.belralin.chatgptassist.ui.chatlist.ChatListViewHolder
import com.belralin.chatgptassist.ui.chatlist.EmitPositionSuspendLambda
import com.belralin.chatgptassist.ui.chatlist.TalkListAdapter
import com.belralin.chatgptassist.ui.setting.TermsActivity
import kotlinx.coroutines.launch

class MultiActionClickListener(
    val actionType: Int,
    val param1: Any?,
    val param2: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // param1 and param2 must hold the types this branch expects; the unchecked casts
                // throw ClassCastException otherwise.
                val url = param1 as String
                val activity = param2 as TermsActivity
                TermsActivity.onNavigationClick(url, activity, v)
            }
            else -> {
                val adapter = param1 as TalkListAdapter
                val holder = param2 as ChatListViewHolder
                VibrateUtils.vibrate(1L)
                // The listener call is skipped when the listener is null, but the coroutine below
                // is launched either way.
                adapter.listener?.invoke(holder.position, holder.selectedPosition)
                adapter.scope.launch(block = EmitPositionSuspendLambda(adapter, holder, null))
            }
        }
    }
}
