/*
 * Writes a drawable resource as a PNG file named fileName into StoragePaths.cacheDir, creating the
 * folder first when it is absent.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import storage.StoragePaths
import java.io.File
import java.io.FileOutputStream

/**
 * 从 drawable 资源加载 Bitmap 并写入文件。
 */
suspend fun saveBitmap(context: Application, resId: Int, fileName: String) {
    var fileOutputStream: FileOutputStream? = null

    // A null drawable returns early, while a drawable that is not a BitmapDrawable throws at the
    // cast.
    val drawable = Y.this__2.getDrawable(context, resId) ?: return
    val bitmap = (drawable as BitmapDrawable).bitmap

    val folder = StoragePaths.cacheDir

    if (!folder.exists()) {
        folder.mkdirs()
    }

    val file = File(folder, fileName)

    // Exceptions while opening or writing are caught and ignored, and the finally block flushes
    // and closes the stream whenever it was opened.
    try {
        fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    } catch (_: Exception) {
    } finally {
        try {
            fileOutputStream?.flush()
            fileOutputStream?.close()
        } catch (_: Exception) {
        }
    }
}
