/*
 * Wraps a ChatHeaderBinding row and wires its content layout to a debounced ItemClickListener that
 * reports itemPosition to the adapter.
 */
package com.belralin.chatgptassist.ui.robot

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatHeaderBinding
import kotlin.jvm.internal.Ref

//持有view
class RobotViewHolder(
    adapter: RobotsAdapter,
    val holder: ChatHeaderBinding
) : RecyclerView.ViewHolder(holder.rootLayout) {

    // 记录位置
    var itemPosition: Int = 0

    init {
        // One Ref per holder, so each row keeps its own debounce window.
        val lastClickTime = Ref.LongRef()

        holder.contentLayout.setOnClickListener(ItemClickListener(
            lastClickTime,
            adapter,
            this
        ))
    }
}
