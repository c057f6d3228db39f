/*
 * Supplies a square size from the display's larger pixel side; equality and hashing depend only on
 * the context.
 */
package app.layout

import android.content.Context
import app.measure.MeasureContext

/** Resolves to a square size using the larger side of the display. */
class DisplayMetricsSizeProvider(val context: Context) : MeasureResolver {

    override fun resolve(measureContext: MeasureContext): Any {
        val displayMetrics = context.resources.displayMetrics
        // A 1080×2340 display yields 2340 for both width and height.
        val max = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixelDimension = PixelDimension(max)
        return Size(pixelDimension, pixelDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DisplayMetricsSizeProvider && context == other.context
    }

    /**
     * Hashes the context alone, consistent with equals comparing only it.
     */
    override fun hashCode(): Int {
        return context.hashCode()
    }
}
