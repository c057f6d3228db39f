/*
 * Wraps an optional buffered source as an image source that refuses reads once closed. getSource
 * and close are synchronized so they never interleave.
 */
package app.image

import app.image3.ImageUtils
import app.util.HandlerFactory
import okio.BufferedSource

class DiskCacheEditor(
    private val snapshot: BufferedSource?,
    fromFile: () -> Unit,
    private val options: HandlerFactory,
) : AbstractImageSource() {

    private var closed: Boolean = false

    @Synchronized
    override fun getSource(): BufferedSource {
        // Calls made after close fail here, even when a snapshot exists.
        if (this.closed) {
            throw IllegalStateException("closed")
        }

        // A missing snapshot causes a NullPointerException.
        return this.snapshot?: throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        // The flag is set before the source is closed, so any later getSource call throws.
        this.closed = true

        this.snapshot?.let {
            ImageUtils.closeQuietly(it)
        }
    }

    override fun getPeekSource(): HandlerFactory {
        return this.options
    }
}
