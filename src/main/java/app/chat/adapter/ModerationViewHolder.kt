/*
 * Shows a robot's avatar and name in a chat row that carries a moderation status icon. The
 * constructor sets that icon and a throttled click listener that posts SingletonMarker on the
 * event bus. bind then picks the avatar drawable from a numeric code, read from position for a
 * RobotSnapshot and from level for a CustomRobot, and shows the item's name.
 */
package app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.robot.ChatItem
import app.robot.CustomRobot
import app.robot.RobotSnapshot
import app.ui.binding.ChatItemBinding
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

class ModerationViewHolder(val binding: ChatItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The status image may be missing from the binding; in that case neither the icon nor the
        // listener is set.
        val statusImage = binding.statusImage as ImageView?
        statusImage?.setImageResource(R.drawable.ic_moderation)
        // This LongRef belongs to this one listener, so taps are throttled per holder.
        statusImage?.setOnClickListener(ThrottledOpenClickListener(Ref.LongRef()))
    }

    fun bind(item: ChatItem) {
        // A ChatItem that is neither a RobotSnapshot nor a CustomRobot leaves avatar and name as
        // an earlier bind set them.
        if (item is RobotSnapshot){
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
                        // Codes from 500 up get their drawable from HandlerFactory; codes 10 to
                        // 499 and below -1 fall back to the logo, e.g. 42 shows the logo while 500
                        // goes to getIconRes.
                        if (item.position >= 500){
                            HandlerFactory.getIconRes(item.position)
                        }else{
                            R.drawable.logo
                        }
                    }
                }
            )
            (binding.textView as TextView).text = item.name
        }else if (item is CustomRobot){
            (binding.avatarImage as ImageView).setImageResource(
                when (item.level) {
                    -1 -> R.drawable.ic_robot_create_image
                    // Same mapping as for snapshots, keyed by level instead of position.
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
                        if (item.level >= 500){
                            HandlerFactory.getIconRes(item.level)
                        }else{
                            R.drawable.logo
                        }
                    }
                }
            )
            (binding.textView as TextView).text = item.name
        }
    }

}
