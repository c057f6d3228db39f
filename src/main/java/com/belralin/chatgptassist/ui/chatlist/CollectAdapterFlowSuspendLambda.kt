package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.flow.collectLatest

/** SuspendLambda: collects the latest values of the adapter's event flow, if there is one. */
internal suspend fun collectAdapterFlow(fragment: ChatListFragment) {
    fragment.mAdapter?.eventFlow?.let { flow ->
        flow.collectLatest { index -> fragment.updateItemCount(index as Int) }
    }
}
