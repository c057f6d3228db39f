/*
 * Coroutine body that switches to Dispatchers.IO and runs TipsDownloadCoroutine there, which keeps
 * that work off the main thread.
 */
package app.constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundTaskCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, TipsDownloadCoroutine())
    }
}
