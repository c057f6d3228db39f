package com.belralin.chatgptassist.ui.explore

object Constants {
    /** Least time between two clicks that count, in ms. */
    const val INTERVAL_TIME = 300L
}
