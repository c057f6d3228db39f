/*
 * Holds the user's own message bubble. bind picks the avatar by item class and passes type,
 * sortOrder, id and name to bindMessage, which sets the text and shows or hides the status icon.
 */
package app.chat.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.robot.ChatItem
import app.robot.CustomRobot
import app.robot.RobotSnapshot
import storage.ResendMessageEvent
import app.ui.binding.ChatItemBinding
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

class RightMessageHolder(
    val binding: ChatItemBinding,
) : RecyclerView.ViewHolder(binding.root as FrameLayout) {

    var message: ResendMessageEvent? = null

    init {
        val statusImageView: View = binding.statusImage as ImageView
        // The listener is attached once per holder, not on each bind, and it receives the holder
        // itself.
        statusImageView.setOnClickListener(ThrottledActionClickListener(Ref.LongRef(), this))
    }

    /**
     * A null item or any other item class leaves the views as they were.
     */
    fun bind(chat: ChatItem?) {
        when (chat) {
            is RobotSnapshot -> {
                (binding.avatarImage as ImageView).setImageResource(R.drawable.usersvg)
                bindMessage(chat.type, chat.sortOrder, chat.id, chat.name)
            }
            is CustomRobot -> {
                (binding.avatarImage as ImageView).setImageResource(R.drawable.ic_user)
                bindMessage(chat.type, chat.sortOrder, chat.id, chat.name)
            }
        }
    }


    fun bindMessage(state_message: Int, state_status: Int, id: Int, payload: String) {
        // Only type 1 updates anything; a sortOrder not listed here keeps the icon's visibility
        // from an earlier bind.
        when (state_message) {
            1 -> {
                (binding.textView as TextView).setText(payload)
                val statusImageView = binding.statusImage as ImageView
                when (state_status) {
                    0 -> {
                        statusImageView.visibility = View.GONE
                    }

                    1 -> {
                        statusImageView.visibility = View.GONE
                    }

                    3 -> {
                        statusImageView.visibility = View.VISIBLE
                    }

                    // Status 5 also stores the text and id in message as a ResendMessageEvent;
                    // status 3 shows the icon without setting message.
                    5 -> {
                        val message = ResendMessageEvent(payload, id)
                        statusImageView.visibility = View.VISIBLE
                        this.message = message
                    }

                    6 -> {
                        statusImageView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
