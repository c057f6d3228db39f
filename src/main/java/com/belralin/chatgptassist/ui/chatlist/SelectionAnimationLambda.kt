/*
 * Shows menuTextTwo and titleText with selectionAni when selected is true, and hides them with
 * notSelectionAni when it is false.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View

/**
 * 响应选择模式状态变化，切换动画与可见性。
 */
fun ChatListFragment.applySelectionAnimation(selected: Boolean) {
    when (selected) {
        false -> {
            // Visibility is set right after the animation starts, so the views end hidden whatever
            // notSelectionAni does.
            mViewBinding?.menuTextTwo?.startAnimation(notSelectionAni)
            mViewBinding?.menuTextTwo?.visibility = View.GONE
            mViewBinding?.titleText?.startAnimation(notSelectionAni)
            mViewBinding?.titleText?.visibility = View.GONE
        }
        true -> {
            mViewBinding?.menuTextTwo?.startAnimation(selectionAni)
            mViewBinding?.menuTextTwo?.visibility = View.VISIBLE
            mViewBinding?.titleText?.startAnimation(selectionAni)
            mViewBinding?.titleText?.visibility = View.VISIBLE
        }
    }
}
