/*
 * Keeps the current job and a lazily built scope that adds the IO dispatcher to the given scope's
 * context.
 */
package com.belralin.chatgptassist.ui.chatpicture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

internal class ImageJobHolder(
    val repository: CoroutineScope
) {
    val uiState: Lazy<Any?> = lazy { CoroutineScope(repository.coroutineContext.plus(Dispatchers.IO)) }
    var job: Job? = null
}
