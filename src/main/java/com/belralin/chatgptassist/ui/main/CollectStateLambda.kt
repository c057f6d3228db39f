/*
 * Runs VersionCheckCoroutine on the main dispatcher, suspending the caller until it returns.
 */
package com.belralin.chatgptassist.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectStateLambda(activity: MainActivity) {
    withContext(Dispatchers.Main) {
        VersionCheckCoroutine(activity)
    }
}
