/*
 * Converts image request data into a form that can be fetched, choosing the conversion once from
 * the constructor's type code. fetch casts data to the class its branch expects, so data of
 * another class throws ClassCastException. Branches return null when the input cannot be used, and
 * sink is only read for its context.
 */
package app.image2

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.image3.ImageUtils
import app.imagerequest.ErrorSink
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/**
 * Maps input data according to [type]: byte arrays to a [ByteBuffer], file URIs to a [File],
 * HTTP URLs to a string, resource ids and resource URIs to `android.resource` URIs,
 * and strings to a [Uri].
 */
class DataFetcher(val type: Int) {
    fun fetch(data: Any, sink: ErrorSink): Any? =
        when (type) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                data as Uri

                if (ImageUtils.isAndroidAssetUri(data) || (data.scheme ?: "file") != "file" ||
                    !(data.path ?: "").startsWith('/') || data.pathSegments.firstOrNull() == null
                ) {
                    null
                } else if (data.scheme == "file") {
                    data.path?.let { File(it) }
                } else {
                    // Only scheme-less URIs reach here, so the whole string is already the path.
                    File(data.toString())
                }
            }
            2 -> {
                (data as HttpUrl).break__3
            }
            3 -> {
                val context = sink.context
                val resId = (data as Number).toInt()

                try {
                    // Confirms the id exists in this app's resources; an unknown id throws
                    // NotFoundException and yields null.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + '/' + resId)
            }
            4 -> {
                data as Uri

                if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    val authority = data.authority
                    if (authority.isNullOrBlank() || data.pathSegments.size != 2) {
                        null
                    } else {
                        val pm = sink.context.packageManager
                        // Throws NameNotFoundException if no installed package matches the
                        // authority; the exception propagates to the caller.
                        val resources = pm.getResourcesForApplication(authority)
                        val id = resources.getIdentifier(
                            data.pathSegments[1],
                            data.pathSegments[0],
                            authority
                        )
                        // getIdentifier returns 0 for an unknown name, which error turns into an
                        // IllegalStateException.
                        if (id == 0) {
                            error("Invalid android.resource URI: $data")
                        }
                        Uri.parse(
                            "android.resource://" + authority + '/' + id
                        )
                    }
                } else {
                    null
                }
            }
            else -> {
                Uri.parse(data as String)
            }
        }
}
