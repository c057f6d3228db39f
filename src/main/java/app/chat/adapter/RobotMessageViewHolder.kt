/*
 * Renders a robot's chat message as avatar plus text and records which message it shows. The
 * constructor wires a copy button and a long-press handler, and both receive this holder, so they
 * can read messageId and the binding. bind fills messageId, avatar and text from a RobotSnapshot,
 * and showText replaces the text alone.
 */
package app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.robot.ChatItem
import app.robot.RobotSnapshot
import app.ui.binding.ChatItemBinding
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

class RobotMessageViewHolder(val binding: ChatItemBinding) :
    RecyclerView.ViewHolder(binding.root){

    /**
     * Null until a RobotSnapshot is bound; other ChatItem types leave it unchanged, so a recycled
     * holder keeps the last id.
     */
    var messageId:Int? = null

    init {
        val statusImage = binding.statusImage as ImageView?
        statusImage?.setImageResource(R.drawable.chat_message_copy_svg)
        // The copy listener gets its own LongRef and a reference to this holder.
        statusImage?.setOnClickListener(CopyClickListener(Ref.LongRef(), this))
        // Long presses anywhere on the row go to MessageLongClickListener together with the
        // constant 0.
        binding.root.setOnLongClickListener(MessageLongClickListener(this, 0))
    }

    fun bind(item: ChatItem) {
        if (item is RobotSnapshot){
            messageId = item.id
            // Avatar by robot position; positions from 500 on use custom images
            (binding.avatarImage as ImageView).setImageResource(
                when (item.position) {

                    -1 -> R.drawable.ic_robot_create_image
                    0 -> R.drawable.logo
                    1 -> R.drawable.ic_robot_ai_girlfriend
                    2 -> R.drawable.ic_robot_doctor
                    3 -> R.drawable.ic_robot_fitness_coach
                    4 -> R.drawable.ic_robot_foodie
                    5 -> R.drawable.ic_robot_counselor
                    6 -> R.drawable.ic_robot_language_translator
                    7 -> R.drawable.ic_robot_gir_cat
                    8 -> R.drawable.ic_robot_ai_boyfriend
                    9 -> R.drawable.ic_robot_master
                    else -> {
                        // As in the other holders, codes from 500 up use HandlerFactory, while
                        // codes 10 to 499 and below -1 show the logo.
                        if (item.position >= 500){
                            HandlerFactory.getIconRes(item.position)
                        }else{
                            R.drawable.logo
                        }
                    }
                }
            )
            // The snapshot's name is what this row shows as its message text.
            showText(item.name)
        }
    }


    fun showText(text: String) {
        (binding.textView as TextView).text = text
    }


}
