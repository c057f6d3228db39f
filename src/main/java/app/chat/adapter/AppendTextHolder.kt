/*
 * Binds RobotTitle items to a separator row and collects their text in a builder kept for the life
 * of the holder; other item types are ignored.
 */
package app.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.robot.ChatItem
import app.robot.RobotTitle
import app.ui.binding.SeparatorItemBinding

class AppendTextHolder(
    val binding: SeparatorItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    val builder = StringBuilder()

    fun appendText(item: ChatItem) {
        if (item is RobotTitle) {
            val line = builder.toString()
            // This skips only when the whole collected text equals this title; otherwise the text
            // is appended, but the view shows just this title.
            if (line == item.text) {
                return
            }
            builder.append(item.text)
            binding.descriptionText.text = item.text
        }
    }
}
