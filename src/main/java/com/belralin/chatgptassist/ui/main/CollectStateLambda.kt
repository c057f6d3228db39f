package com.belralin.chatgptassist.ui.main

import Q5.h_2
import kotlinx.coroutines.withContext

suspend fun CollectStateLambda(activity: MainActivity) {
    withContext(h_2.for__3) {
        VersionCheckCoroutine(activity)
    }
}
