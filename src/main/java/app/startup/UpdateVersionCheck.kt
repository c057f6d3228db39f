package app.startup

import app.imagecache.UpdateFetcher
import app.imagecache.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateVersionCheck() {
    UpdateInfo.versionInfo.run {
        withContext(Dispatchers.IO) {
            UpdateFetcher.run {
                fetch()
            }
        }
    }
}
