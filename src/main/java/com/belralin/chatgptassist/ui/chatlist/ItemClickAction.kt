/*
 * Starts playback of the fragment's Lottie view; nothing in this body suspends.
 */
package com.belralin.chatgptassist.ui.chatlist

/**
 * 对绑定中的 Lottie 动画视图执行动画操作（绑定或视图为空时跳过）。
 */
internal suspend fun ChatListFragment.ItemClickAction() {
    mViewBinding?.lottieView?.playAnimation()
}
