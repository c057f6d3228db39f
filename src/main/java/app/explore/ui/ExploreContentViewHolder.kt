/*
 * Holds one explore content card and the item it shows. bind copies an ExploreContent's title,
 * text and icon into the card views and shows its collect state. The two listeners created in init
 * read that content back from the holder at click time: the whole card goes to the item listener
 * and cardView to the collect listener.
 */
package app.explore.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.ExploreContent

class ExploreContentViewHolder(owner: ExploreCallbacks, private val binding: CardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the bound item read by both listeners; it is null until the first bind.
     */
    var content: ExploreContent? = null

    init {
        binding.root.setOnClickListener(ExploreItemClickListener(this, owner))
        binding.cardView.setOnClickListener(ExploreCollectClickListener(this, owner))
    }

    fun bind(content: ExploreContent) {
        this.content = content
        (binding.labelTwo as TextView).text = content.title
        (binding.labelOne as TextView).text = content.content
        (binding.imageView as ImageView).setImageResource(HandlerFactory.getIconRes(content.icon))
        updateCollect(content.isMark)
    }

    fun updateCollect(isCollect: Boolean?) {
        // Writes the state into the bound item as well, so a later rebind of the same object shows
        // it. A null state clears isMark but leaves the icon as it was.
        content?.isMark = isCollect
        when(isCollect) {
            true -> (binding.cardView as ImageView).setImageResource(R.drawable.ic_collect)
            false -> (binding.cardView as ImageView).setImageResource(R.drawable.ic_not_collect)
            else -> {}
        }
    }
}
