package com.belralin.chatgptassist.ui.setting.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

/** One language row: its name, and a mark and background while it is the one selected. */
class LanguageViewHolder(adapter: LanguageAdapter, private val binding: ChatItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /** The name of the language shown. */
    var item = ""

    init {
        binding.root.setOnClickListener(ItemClickListener(Ref.LongRef(), adapter, this))
    }

    fun bind(language: LanguageItem) {
        item = language.name
        (binding.thirdView as TextView).text = language.name
        bindSelected(language.selected)
    }

    fun bindSelected(selected: Boolean) {
        binding.firstView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        (binding.secondView as ImageView).setImageResource(
            if (selected) R.drawable.setting_language_click_background else R.drawable.setting_language_not_click_background
        )
    }
}
