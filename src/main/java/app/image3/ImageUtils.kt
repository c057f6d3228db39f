package app.image3

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.webkit.MimeTypeMap
import app.layout.PixelDimension
import app.size.FileContentReader
import coil.size.Scale
import java.io.Closeable
import okhttp3.Headers

/**
 * Internal utility functions for image loading.
 */
internal object ImageUtils {
    /** The set of [Bitmap.Config]s that are allowed. */
    val allowedConfigs = if (SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /** The default [Bitmap.Config]. */
    val defaultConfig = if (SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    /** Empty default [Headers]. */
    val defaultHeaders = Headers.Builder().build()

    /** Return the mime type for the [url] leveraging the [mimeTypeMap]. */
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) return null

        val extension = url
            .substringBefore('#') // Strip the fragment.
            .substringBefore('?') // Strip the query.
            .substringAfterLast('/') // Strip everything up to the last '/'.
            .substringAfterLast('.', "") // Extract the extension.
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    /** Invoke [Closeable.close] while ignoring any checked exceptions; runtime exceptions are rethrown. */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) { /* ignored */ }
    }

    /** Return 'true' if this [Uri] points to an asset on Android. */
    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"
    }

    /** Return the width or height for [source] accounting for the [scale]. */
    fun getDimension(source: FileContentReader, scale: Scale): Int {
        return if (source is PixelDimension) {
            source.px
        } else when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
