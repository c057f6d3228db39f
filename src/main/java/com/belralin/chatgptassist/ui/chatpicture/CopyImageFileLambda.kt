package com.belralin.chatgptassist.ui.chatpicture

import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import locks.SharedMutex
import storage.StoragePaths
import java.io.File

suspend fun copyImageFile(imageName: String) {
    SharedMutex.mutex.withLock {

        val originalImage = File(StoragePaths.dataDir.value, imageName)

        if (originalImage.exists()) {
            val duplicateImage = File(StoragePaths.cacheDir, imageName)
            // Keep an existing copy that is larger than 100 KiB
            if (duplicateImage.exists() && duplicateImage.length() > 100 * 1024) return
            FileUtils.copy(originalImage, File(StoragePaths.cacheDir, imageName))
        } else {

            val context = AppContextHolder.context ?: Utils.getApp()

            withContext(Dispatchers.IO) {
                showToast(
                    context = context,
                    resId =  R.drawable.dialog_create_image,
                    message =  imageName
                )
            }
        }
    }
}
