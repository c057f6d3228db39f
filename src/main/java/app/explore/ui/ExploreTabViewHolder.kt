/*
 * Holds a tab's binding so the adapter can reach its text view; the item view is the binding's
 * root layout.
 */
package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SeparatorItemBinding

class ExploreTabViewHolder(val binding: SeparatorItemBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
