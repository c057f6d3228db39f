package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.implements__2
import app.chat.adapter.DiffCallback
import app.explore.coroutine.TalkListViewHolder
import strings.StringDecoder
import app.ui.binding.SeparatorItemBinding
import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.ExploreType

class ExploreTabAdapter(val exploreHandler: TalkListViewHolder) : implements__2<ExploreType, ExploreTabViewHolder>(
    DIFF_CALLBACK
) {

    override fun else__3(holder: ExploreTabViewHolder, position: Int) {
        val exploreType = super__3(position)

        holder.binding.descriptionText.text = exploreType.typeName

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

        holder.if__3.setOnClickListener(ExploreTabClickListener(this, holder, position))
    }

    override fun this__3(parent: ViewGroup, viewType: Int): ExploreTabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycleview_item_exploer_table_layout, parent, false)
        val id = R.id.text_tab
        val findViewById = z6.if__2.case__2(id, view) as TextView?
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        val binding = SeparatorItemBinding(view as ConstraintLayout, findViewById, 0)
        return ExploreTabViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = DiffCallback(3)
    }
}
