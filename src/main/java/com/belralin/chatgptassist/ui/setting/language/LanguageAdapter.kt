/*
 * Shows language rows in a RecyclerView. ITEM_CALLBACK diffs rows by name and selection; a change
 * of selection alone arrives as a Boolean payload that only toggles the selected look, and any
 * other update rebinds the whole row. Rows are inflated with a binding built from the looked-up
 * child views, and a missing view stops creation with an exception naming its resource.
 */
package com.belralin.chatgptassist.ui.setting.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import strings.StringDecoder
import app.ui.binding.ChatItemBinding
import views.ViewFinder
import com.belralin.chatgptassist.R

//语言适配器
class LanguageAdapter(diffCallback: DiffUtil.ItemCallback<LanguageItem>) :
    ListAdapter<LanguageItem, LanguageViewHolder>(
        diffCallback
    ) {
    /**
     * ItemClickListener invokes this with the clicked row's item; while it is null, clicks do
     * nothing.
     */
    var itemClickCallback: ((Any?) -> Any?)? = null

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {//全来，全设置
            holder.bind(getItem(position))
        } else {//局部来，局部设置
            // Only the first payload counts. For example, merged payloads [false, true] render the
            // row unselected, and a non-Boolean payload also renders it unselected.
            val isSelect = payloads.firstOrNull() as? Boolean
            if (isSelect == true) {
                holder.bindSelected(true)
            } else {
                holder.bindSelected(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycleview_item_language_list, parent, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.language_img
        val languageImg = ViewFinder.findChildViewById(id, view) as ImageView?
        if (languageImg != null) {
            id = R.id.language_Item_Click
            // The click container is only checked for presence and is not passed to the binding.
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
                id = R.id.language_text
                val languageText = ViewFinder.findChildViewById(id, view) as TextView?
                if (languageText != null) {
                    id = R.id.set_background
                    val setBackground = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (setBackground != null) {
                        // The root is cast to LinearLayout, so the layout's root must be one, or
                        // this throws ClassCastException.
                        val binding = ChatItemBinding(view as LinearLayout, languageImg, languageText, setBackground)
                        return LanguageViewHolder(this,binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        // As DiffCallback(6) of app.chat.adapter, which cannot be built yet: same name, same
        // selection; a change of selection alone is sent as the new selection.
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<LanguageItem>() {
            // A row's identity is its name; its order is not compared.
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.name == newItem.name

            // Only selected is compared, so a changed order value alone never triggers a rebind.
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.selected == newItem.selected

            // DiffUtil calls this only when the contents differ, that is, when selected changed,
            // so it yields the new Boolean that onBindViewHolder passes to bindSelected.
            override fun getChangePayload(oldItem: LanguageItem, newItem: LanguageItem): Any? =
                if (oldItem.selected == newItem.selected) null else newItem.selected
        }
    }
}
