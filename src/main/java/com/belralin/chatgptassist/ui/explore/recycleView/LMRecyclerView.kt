/*
 * A RecyclerView that uses its own ExpandStaggeredManager as layout manager and sets the manager's
 * scrollDisabled flag from window attachment: false while attached, true once detaching.
 */
package com.belralin.chatgptassist.ui.explore.recycleView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.ui.explore.pager.ExpandStaggeredManager

class LMRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    val staggeredManager = ExpandStaggeredManager()

    init {
        layoutManager = staggeredManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        staggeredManager.scrollDisabled = false
    }

    override fun onDetachedFromWindow() {
        // Set before super so the flag is already true during detachment.
        staggeredManager.scrollDisabled = true
        super.onDetachedFromWindow()
    }
}
