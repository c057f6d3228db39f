/*
 * Handles a long press by posting an AssistantLongClickData event that carries the pressed view
 * and the holder's message id; number decides how that id is read.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bus.EventBus
import chat.adapter.PictureViewHolder
import com.belralin.chatgptassist.popu.AssistantLongClickData

class MessageLongClickListener(
    val any: RecyclerView.ViewHolder, val number: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // number must match the holder: 0 expects a RobotMessageViewHolder and any other value a
        // PictureViewHolder, or the cast throws.
        when (number) {
            0 -> {
                val messageViewHolder = any as RobotMessageViewHolder
                // 长按消息时发布长按事件
                messageViewHolder.messageId?.let {
                    EventBus.get(AssistantLongClickData::class.java).post(
                        AssistantLongClickData(
                            view!!, it.toInt()
                        )
                    )
                }
                // The press is consumed even when the id is null and nothing was posted.
                return true
            }

            else -> {
                val messageViewHolder = any as PictureViewHolder
                // 长按消息时发布长按事件
                messageViewHolder.message?.let {
                    EventBus.get(AssistantLongClickData::class.java).post(
                        AssistantLongClickData(
                            view!!, it.toInt()
                        )
                    )
                }
                return true
            }
        }
    }

}
