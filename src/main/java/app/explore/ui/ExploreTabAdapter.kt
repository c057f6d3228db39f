/*
 * Adapts a list of ExploreType tabs for a RecyclerView and diffs updates through a shared
 * DiffCallback. onCreateViewHolder inflates the tab layout and wraps its root and text view in a
 * SeparatorItemBinding. onBindViewHolder shows the type name, styles the tab as selected or not
 * from isClick, and attaches an ExploreTabClickListener that reports taps through exploreHandler.
 */
package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.chat.adapter.DiffCallback
import strings.StringDecoder
import views.ViewFinder
import app.ui.binding.SeparatorItemBinding
import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.ExploreType

/**
 * exploreHandler receives the tapped adapter position and the tapped item's own position field, in
 * that order.
 */
class ExploreTabAdapter(val exploreHandler: (Int, Int) -> Unit) : ListAdapter<ExploreType, ExploreTabViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: ExploreTabViewHolder, position: Int) {
        val exploreType = getItem(position)

        holder.binding.descriptionText.text = exploreType.typeName

        // A null isClick is styled the same as false, so only true marks a tab as selected.
        when (exploreType.isClick) {
            true -> {
                holder.binding.descriptionText.setBackgroundResource(R.drawable.tab_selected_background)
                holder.binding.descriptionText.setTextColor(AppContextHolder.getColor(R.color.white))
            }

            false -> {
                holder.binding.descriptionText.setBackgroundResource(R.drawable.tab_unselected_background)
                holder.binding.descriptionText.setTextColor(AppContextHolder.getColor(R.color.tableLayout_def_color))
            }

            null -> {
                holder.binding.descriptionText.setBackgroundResource(R.drawable.tab_unselected_background)
                holder.binding.descriptionText.setTextColor(AppContextHolder.getColor(R.color.tableLayout_def_color))
            }
        }

        // A new listener is set on every bind, so its debounce state starts fresh and it carries
        // the position of this bind.
        holder.itemView.setOnClickListener(ExploreTabClickListener(this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreTabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycleview_item_exploer_table_layout, parent, false)
        val id = R.id.text_tab
        // If the text_tab view is missing, a NullPointerException is thrown whose message ends
        // with the resource name of that id.
        val findViewById = ViewFinder.findChildViewById(id, view) as TextView?
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val binding = SeparatorItemBinding(view as ConstraintLayout, findViewById, 0)
        return ExploreTabViewHolder(binding)
    }

    companion object {
        /**
         * One instance in the companion serves every adapter; the cast to an ExploreType callback
         * is unchecked.
         */
        private val DIFF_CALLBACK = DiffCallback(3) as DiffUtil.ItemCallback<ExploreType>
    }
}
