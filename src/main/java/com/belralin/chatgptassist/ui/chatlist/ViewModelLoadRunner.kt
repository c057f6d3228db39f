/*
 * Runs selectAll(false) on the IO dispatcher; the caller suspends until it returns.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中执行 ViewModel 的操作
 */
internal suspend fun ChatListFragment.ViewModelLoadRunner() {
    // The view model is read before the thread switch.
    val model = mViewModel
    withContext(Dispatchers.IO) {
        model.selectAll(false)
    }
}
