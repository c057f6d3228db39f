/*
 * With UpdateInfo.versionInfo as the receiver, calls fetchUpdate on the IO dispatcher and suspends
 * until it completes.
 */
package app.startup

import app.imagecache.fetchUpdate
import app.imagecache.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateVersionCheck() {
    UpdateInfo.versionInfo.run {
        withContext(Dispatchers.IO) {
            fetchUpdate()
        }
    }
}
