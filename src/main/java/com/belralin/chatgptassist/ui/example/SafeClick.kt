package com.belralin.chatgptassist.ui.example

import android.view.View
import com.belralin.chatgptassist.ui.explore.Constants

/** A click listener that lets through one click in 300 ms. */
fun View.setSafeClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= Constants.INTERVAL_TIME) {
            lastClickTime = now
            action(it)
        }
    }
}
