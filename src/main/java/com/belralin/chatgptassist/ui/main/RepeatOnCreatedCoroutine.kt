/*
 * Restarts WhileCreatedCoroutine each time the activity reaches CREATED and cancels it below that
 * state. It returns only once the activity is destroyed.
 */
package com.belralin.chatgptassist.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// ac处于CREATED状态时重复执行
suspend fun RepeatOnCreatedCoroutine(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        WhileCreatedCoroutine(activity)
    }
}
