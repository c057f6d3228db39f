/*
 * Copies a cached image into an app-named folder under the public DCIM directory, names it
 * fileName.fileFormat, and returns the new file. Any exception along the way yields null instead.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.os.Environment
import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun saveImageFile(
    fileName: String,
    fileFormat: String,
    cachedFile: File
): File? {
    try {


        val context = AppContextHolder.context ?: Utils.getApp()
        val appName = context.getString(R.string.app_name)

        val appDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ),
            appName
        )

        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }

        val file = File(appDirectory, "$fileName.$fileFormat")

        if (!file.exists()) {
            file.createNewFile()
        }

        // FileOutputStream truncates, so an existing file with the same name is replaced. The use
        // blocks close both streams even when the copy fails.
        FileInputStream(cachedFile).use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }

        // Asks the system to scan the file so that media apps can see it.
        FileUtils.notifySystemToScan(file)

        return file
    } catch (e: Exception) {
        return null
    }
}
