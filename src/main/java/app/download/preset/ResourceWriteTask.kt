package app.download.preset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the status update of a single resource on the IO dispatcher and waits for it
 */
class ResourceWriteTask(private val resourceName: String) {
    suspend operator fun invoke(scope: CoroutineScope) = runCatching {
        val job = scope.launch(Dispatchers.IO) {
            DownloadResourceStateEditor(resourceName).edit()
        }
        job.join()
    }
}
