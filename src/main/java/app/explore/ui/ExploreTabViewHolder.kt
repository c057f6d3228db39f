package app.explore.ui

import androidx.recyclerview.widget.D_2
import app.ui.binding.SeparatorItemBinding

class ExploreTabViewHolder(val binding: SeparatorItemBinding) :
    D_2(binding.rootLayout)
