/*
 * Holds a bitmap drawable together with an isSampled flag.
 */
package app.image

import android.graphics.drawable.BitmapDrawable

data class BitmapDrawableEntry(
    val drawable: BitmapDrawable,
    val isSampled: Boolean
)
