/*
 * Pushes new chat data into mAdapter, then sets scrolling, the search icon and listContainer: data
 * present clears the container, while null or empty data shows noDataView with listEmptyAnim.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import android.view.animation.Animation
import app.chatlist.ChatItem

/**
 * 将最新会话列表交给 Adapter，并根据数据是否为空切换空视图与搜索图标。
 */
fun ChatListFragment.updateAdapter(
    data: List<ChatItem>?,
    noDataView: View,
    listEmptyAnim: Lazy<Animation>
) {
    mAdapter?.submitList(data)
    // Scrolls to the top only if the adapter has items and loadingState is off; otherwise the list
    // keeps its position.
    if (mAdapter?.itemCount == 0 || mViewModel.loadingState.value) {
    } else {
        mViewBinding?.itemList?.scrollToPosition(0)
    }
    if (data != null && data.isNotEmpty()) {
        if (!mViewModel.loadingState.value) {
            mViewBinding?.searchIcon?.visibility = View.VISIBLE
        } else {
            mViewBinding?.searchIcon?.visibility = View.GONE
        }
        if (mViewBinding?.listContainer?.childCount != 0
        ) {
            mViewBinding?.listContainer?.removeAllViews()
        }
    } else {
        // A non-empty container means noDataView is already shown, so it is not added or animated
        // again.
        if (mViewBinding?.listContainer?.childCount != 0) return
        mViewBinding?.searchIcon?.visibility = View.GONE
        mViewBinding?.listContainer?.addView(noDataView)
        noDataView.startAnimation(listEmptyAnim.value)
    }
}
