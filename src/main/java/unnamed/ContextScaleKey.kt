/*
 * Pairs a context and scale under a key of class name, a hyphen, then scale.
 */
package unnamed

import android.content.Context
import app.marker.Marker

class ContextScaleKey(context: Context, scale: Float) : Marker {
    @JvmField
    val key: String = ContextScaleKey::class.java.name + "-" + scale
    @JvmField
    val scale = scale
    @JvmField
    val context = context
}
