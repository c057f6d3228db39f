/*
 * Keeps the row's title and content views for binding. It gives the title and the send button each
 * a TipsTopClickListener that carries the adapter, this holder and a code of 0 or 1.
 */
package app.galberex

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionQuitViews

class TipsTopViewHolder(adapter: TipsTopAdapter, binding: SubscriptionQuitViews) :
    RecyclerView.ViewHolder(binding.root) {
    val contentView: TextView
    val titleView: TextView

    init {
        titleView = binding.titleText
        contentView = binding.contentText
        titleView.setOnClickListener(TipsTopClickListener(adapter, this, 0))
        binding.sendButton.setOnClickListener(TipsTopClickListener(adapter, this, 1))
    }
}
