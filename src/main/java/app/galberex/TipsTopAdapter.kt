/*
 * Shows tips in a RecyclerView, where each item is a list holding the content text first and the
 * title second. onCreateViewHolder inflates the tip row, checks that its four child views exist
 * and wraps them in a SubscriptionQuitViews binding for a TipsTopViewHolder. onBindViewHolder then
 * writes the two strings into that holder's text views. The lateinit properties must be set before
 * use, or the first access throws.
 */
package app.galberex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import strings.StringDecoder
import app.ui.binding.SubscriptionQuitViews
import com.belralin.chatgptassist.R
import views.ViewFinder

class TipsTopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var contentCallback: TipCallback
    lateinit var contentObserver: TipCallback
    /**
     * Each element must be a List with at least two String entries, or binding throws
     * ClassCastException or IndexOutOfBoundsException.
     */
    lateinit var items: List<Any>

    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, i: Int) {
        val list = items[i] as List<*>
        // Holders of any other type are left unchanged.
        if (recyclerViewHolder is TipsTopViewHolder) {
            val obj: Any? = list[0]
            val str = obj as String
            val obj2: Any? = list[1]
            val str2 = obj2 as String
            recyclerViewHolder.contentView.setText(str)
            recyclerViewHolder.titleView.setText(str2)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext())
        val view = layoutInflaterFrom.inflate(
            R.layout.recycleview_item_tips_top_layout,
            viewGroup,
            false
        )
        // i always holds the id being looked up, so when a lookup fails it names the missing view.
        // For example, if send_top is absent, i is still send_top when control falls through.
        var i = R.id.cardView_top
        if ((ViewFinder.findChildViewById(R.id.cardView_top, view) as ImageView?) != null) {
            i = R.id.content_top
            val textView = ViewFinder.findChildViewById(R.id.content_top, view) as TextView?
            if (textView != null) {
                i = R.id.send_top
                val imageView = ViewFinder.findChildViewById(R.id.send_top, view) as ImageView?
                if (imageView != null) {
                    i = R.id.title_top
                    val textView2 = ViewFinder.findChildViewById(R.id.title_top, view) as TextView?
                    if (textView2 != null) {
                        val subscriptionQuitViews = SubscriptionQuitViews(
                            view as ConstraintLayout, textView, imageView, textView2
                        )
                        return TipsTopViewHolder(this, subscriptionQuitViews)
                    }
                }
            }
        }
        // Reached only when a child view is missing. The exception message ends with that view's
        // resource name.
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(resourceName)
        )
    }
}
