package analytics

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds a view's corners by [radius] pixels: [side] 2 the top ones, 0 the bottom ones, else all four. */
class RoundedOutlineProvider(private val radius: Int, private val side: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = when (side) {
        2 -> outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        0 -> outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
        else -> outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
