/*
 * Draws a rectangular part of a bitmap image, given as a packed integer offset and size, into the
 * DrawScope's area with its own alpha, color filter and filter quality. Painter.draw passes a
 * changed alpha or filter to applyAlpha and applyColorFilter, which store it for onDraw. Equality
 * and hashing use only the image, the source rectangle and the filter quality.
 */
package app.render.painter

import datautil.DataClassStringBuilder
import drawing.DrawScope
import geometry.SizeValues
import graphics.BitmapImage
import graphics.DrawColorFilter
import mathutil.FloatRounding
import packing.FileContentReader
import unit.IntOffsets
import unit.IntSizes

/**
 * Draw a [BitmapImage] into the provided [DrawScope] using [DrawScope.drawImage],
 * drawing the subsection of the bitmap given by srcOffset and srcSize.
 */
class BitmapPainter(
    val image: BitmapImage,
    val srcOffset: Long,
    val srcSize: Long
) : Painter() {

    /**
     * Set through applyColorFilter and passed to each drawImage call.
     */
    var bitmapColorFilter: DrawColorFilter? = null

    // default filter quality
    var filterQuality: Int = 1

    init {
        // High 32 bits hold x or width, low 32 bits y or height; e.g. srcSize (100 shl 32) or 50
        // is 100 wide and 50 high, and needs a bitmap at least that big.
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                (srcOffset and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 &&
                (srcSize and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.bitmap.width &&
                (srcSize and 0xffffffffL).toInt() <= image.bitmap.height
        )
    }

    val size: Long = srcSize

    var bitmapAlpha: Float = 1.0f

    /**
     * Size of the drawn subsection given by [srcSize].
     */
    override val intrinsicSize: Long
        get() = FileContentReader.toSize(size)


    /**
     * Draw into the provided [DrawScope] the current [image]
     */
    override fun DrawScope.onDraw() {
        val currentAlpha = bitmapAlpha
        // Target size is the scope size rounded to whole pixels, e.g. 99.6 by 40.2 gives 100 by
        // 40.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = FileContentReader.pack(
                FloatRounding.roundToInt(SizeValues.width(this.size)),
                FloatRounding.roundToInt(SizeValues.height(this.size))
            ),
            alpha = currentAlpha,
            colorFilter = bitmapColorFilter,
            filterQuality = filterQuality
        )
    }

    override fun applyAlpha(alpha: Float) {
        this.bitmapAlpha = alpha
    }

    override fun applyColorFilter(colorFilter: DrawColorFilter?) {
        this.bitmapColorFilter = colorFilter
    }

    /**
     * Alpha and color filter are ignored, so painters differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares, keeping equal painters' hashes equal.
     */
    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = DataClassStringBuilder.mixHash(DataClassStringBuilder.mixHash(result, 31, srcOffset), 31, srcSize)
        return filterQuality.hashCode() + result
    }

    override fun toString(): String {
        // Values outside 0 to 3 print as Unknown.
        val filterQualityName = when (filterQuality) {
            0 -> "None"
            1 -> ""
            2 -> "Medium"
            3 -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${IntOffsets.format(srcOffset)}, " +
                "srcSize=${IntSizes.format(srcSize)}, " +
                "filterQuality=$filterQualityName" +
                ")"
    }
}
