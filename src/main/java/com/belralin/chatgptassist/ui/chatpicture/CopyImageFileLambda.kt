/*
 * Copies a stored image into the cache directory under the same name, or shows the image name as a
 * toast when the stored image is missing. The whole check-and-copy runs under the shared mutex, so
 * two callers never check or copy at the same time.
 */
package com.belralin.chatgptassist.ui.chatpicture

import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import util.SharedMutex
import storage.StoragePaths
import java.io.File

suspend fun copyImageFile(imageName: String) {
    SharedMutex.mutex.withLock {

        val originalImage = File(StoragePaths.dataDir.value as File, imageName)

        if (originalImage.exists()) {
            // For example, a cached copy of 150 KiB is kept and the function returns early, while
            // one of 50 KiB is overwritten by the copy below.
            val duplicateImage = File(StoragePaths.getCacheDir(), imageName)
            // Keep an existing copy that is larger than 100 KiB
            if (duplicateImage.exists() && duplicateImage.length() > 100 * 1024) return
            FileUtils.copy(originalImage, File(StoragePaths.getCacheDir(), imageName))
        } else {

            val context = AppContextHolder.context ?: Utils.getApp()

            withContext(Dispatchers.IO) {
                // A toast of the missing file's name (with R.drawable.dialog_create_image for [context]'s toast).
                HandlerFactory.showToast(imageName)
            }
        }
    }
}
