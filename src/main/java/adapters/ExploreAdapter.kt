/*
 * Shows the cards of one explore type in a RecyclerView list, diffing items with DiffCallback(2).
 * Each view holder is built from an inflated card layout. Its icon, collect image, content and
 * title views are looked up once and wrapped in a CardBinding. The holder gets the adapter itself
 * as its ExploreCallbacks, so the click lambdas set on the adapter reach it through collectHandler
 * and clickHandler. Binding a position passes that item to the holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.chat.adapter.DiffCallback
import app.explore.ui.ExploreCallbacks
import app.explore.ui.ExploreContentViewHolder
import app.ui.binding.CardBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import views.ViewFinder

/** The cards of one explore type. */
class ExploreAdapter(val type: Int) :
    ListAdapter<ExploreContent, ExploreContentViewHolder>(DiffCallback(2) as DiffUtil.ItemCallback<ExploreContent>),
    ExploreCallbacks {
    var onMarkClick: ((ExploreContent?) -> Unit)? = null
    var onContentClick: ((ExploreContent?) -> Unit)? = null
    /**
     * These getters read the fields on every access, so a lambda assigned after the holders were
     * created is what the next read returns.
     */
    override val collectHandler get() = onMarkClick
    override val clickHandler get() = onContentClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreContentViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.recycleview_item_explore_layout, parent, false)
        val binding = CardBinding(
            root as ConstraintLayout,
            ViewFinder.findChildViewById(R.id.iv_icon, root) as ImageView,
            ViewFinder.findChildViewById(R.id.img_collect, root) as ImageView,
            ViewFinder.findChildViewById(R.id.content, root) as TextView,
            ViewFinder.findChildViewById(R.id.title, root) as TextView,
        )
        return ExploreContentViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ExploreContentViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
