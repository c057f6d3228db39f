package com.belralin.chatgptassist.ui.explore.data

// Whether the favourite type (position 0) has content, as set by a plain change or after one was processed.
// Ordered as CollectActionHandler reads the ordinal: even, the favourite type is there; odd, it is not.
enum class CollectState {
    CollectByUsually,
    NotCollectByUsually,
    CollectByProcessed,
    NotCollectByProcessed,
}
