package com.belralin.chatgptassist.ui.chatpicture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.splash.DispatchFunction0

internal class ImageJobHolder(
    val repository: CoroutineScope
) {
    val uiState: Lazy<Any?> = lazy(DispatchFunction0(this, 7))
    var job: Job? = null
}
