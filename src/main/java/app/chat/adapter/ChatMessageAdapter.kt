/*
 * Renders a paged chat list. getItemViewType picks a layout resource id for each item from its
 * state. onCreateViewHolder turns that id into a holder class, and onBindViewHolder calls the
 * matching bind method for that holder class. The payload overload can also do a partial update
 * that only pushes a String into a robot message holder. One LayoutInflater is created from the
 * first parent seen and reused for every later holder.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.robot.ChatItem
import app.robot.RobotSnapshot
import app.ui.binding.ChatExampleBinding
import app.ui.binding.ChatItemBinding
import app.ui.binding.ChatLayoutBinding
import app.ui.binding.SeparatorItemBinding
import com.belralin.chatgptassist.R

class ChatMessageAdapter(
    diffCallback: DiffUtil.ItemCallback<ChatItem>,
) : PagingDataAdapter<ChatItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = DiffCallback(0) as DiffUtil.ItemCallback<ChatItem>
    }

    /**
     * Set on the first onCreateViewHolder call and kept for the adapter's lifetime.
     */
    private var faster: LayoutInflater? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and then nothing is
        // bound.
        val chat = getItem(position) ?: return
        if (holder is RobotMessageViewHolder) {
            holder.bind(chat)
        } else if (holder is ModerationViewHolder) {
            holder.bind(chat)
        } else if (holder is RightMessageHolder) {
            holder.bind(chat)
        } else if (holder is AppendTextHolder) {
            holder.appendText(chat)
        } else if (holder is TextHolder) {
            (chat as? RobotSnapshot)?.run {
                holder.bind(id, payload)
            }
        } else if (holder is ExampleListViewHolder) {
            (chat as? RobotSnapshot)?.run {
                // Example types of 2000 or more are replaced by fallbackType, so 2500 binds
                // fallbackType while 1999 binds 1999 as it is.
                holder.bindExamples(if (exampleType >= 2000) fallbackType else exampleType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, the same as the two-argument overload.
        if (payloads.isEmpty()) {
            val chat = getItem(position) ?: return
            if (holder is RobotMessageViewHolder) {
                holder.bind(chat)
            } else if (holder is ModerationViewHolder) {
                holder.bind(chat)
            } else if (holder is RightMessageHolder) {
                holder.bind(chat)
            } else if (holder is AppendTextHolder) {
                holder.appendText(chat)
            } else if (holder is TextHolder) {
                (chat as? RobotSnapshot)?.run {
                    holder.bind(id, payload)
                }
            } else if (holder is ExampleListViewHolder) {
                (chat as? RobotSnapshot)?.run {
                    holder.bindExamples(if (exampleType >= 2000) fallbackType else exampleType)
                }
            }
        } else {
            // Only the first payload is used, and only when it is a String; any other payload, or
            // any holder other than RobotMessageViewHolder, leaves the view unchanged.
            val message = payloads.firstOrNull() as? String
            if (message != null) {
                if (holder is RobotMessageViewHolder) {
                    holder.showText(message)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads the item without triggering a page load; a null placeholder falls to the else
        // branch and gets the separator type.
        return when (val chat = peek(position)) {
            is RobotSnapshot -> {
                when (chat.state) {
                    1 -> R.layout.chat_right_layout
                    2 -> R.layout.chat_lift_layout
                    3 -> R.layout.chat_error_layout
                    // A negative value cannot clash with a layout id; it marks a moderation item,
                    // which gets the same binding as a robot message.
                    4 -> -12
                    5 -> R.layout.chat_example_layout
                    else -> R.layout.chat_error_layout
                }
            }
            else -> R.layout.separator_view_item
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (faster == null) {
            faster = LayoutInflater.from(parent.context)
        }
        val fast = faster!!
        // Each view type maps back to a layout id from getItemViewType; an unknown type still gets
        // an error-text holder instead of failing.
        return when (viewType) {
            R.layout.chat_lift_layout -> RobotMessageViewHolder(ChatItemBinding.inflate(fast, parent))
            R.layout.chat_right_layout -> RightMessageHolder(ChatItemBinding.inflateRight(fast, parent))
            R.layout.chat_error_layout -> TextHolder(ChatLayoutBinding.inflateErrorLayout(fast, parent))
            R.layout.chat_example_layout -> ExampleListViewHolder(ChatExampleBinding.inflateChatExample(fast, parent), parent)
            R.layout.separator_view_item -> AppendTextHolder(SeparatorItemBinding.bind(fast, parent))
            -12 -> ModerationViewHolder(ChatItemBinding.inflate(fast, parent))
            else -> TextHolder(ChatLayoutBinding.inflateErrorLayout(fast, parent))
        }
    }

}
