package com.belralin.chatgptassist.ui.explore.data

// Whether the favourite type (position 0) has content, as set by a plain change or after one was processed.
enum class CollectState {
    NotCollectByUsually,
    CollectByUsually,
    NotCollectByProcessed,
    CollectByProcessed,
}
