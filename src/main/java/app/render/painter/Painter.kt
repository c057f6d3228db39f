package app.render.painter

import androidx.compose.ui.unit.LayoutDirection
import drawing.DrawScope
import geometry.SizeValues
import graphics.DrawColorFilter
import graphics.DrawPaint

abstract class Painter {
    var layerPaint: DrawPaint? = null
    var colorFilter: DrawColorFilter? = null
    var alpha: Float = 1.0f
    var layoutDirection = LayoutDirection.Ltr
    abstract val intrinsicSize: Long

    init {
        // draw lambda of this painter; it is created but not kept
        val drawLambda: DrawScope.() -> Unit = { onDraw() }
    }

    abstract fun applyAlpha(alpha: Float)
    abstract fun applyColorFilter(colorFilter: DrawColorFilter?)

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Draw this painter into [DrawScope].
     */
    abstract fun DrawScope.onDraw()

    /**
     * This function can be used to control the drawing of a painter based on opacity, color
     * modulation and layout direction. Draws the painter with [alpha] and [colorFilter] into an
     * area of [size].
     */
    fun DrawScope.draw(
        size: Long,
        alpha: Float,
        colorFilter: DrawColorFilter?
    ) {
        val _alpha = this@Painter.alpha
        if (_alpha != alpha) {
            applyAlpha(alpha)
            this@Painter.alpha = alpha
        }

        val _colorFilter = this@Painter.colorFilter
        if (_colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this@Painter.colorFilter = colorFilter
        }

        val _layoutDirection = this@Painter.layoutDirection
        if (_layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }
        val dx: Float = SizeValues.width(this.size) - SizeValues.width(size)
        val dy: Float = SizeValues.height(this.size) - SizeValues.height(size)
        // restrict drawing to the requested size, undone after drawing
        drawContext.transform.inset(0.0f, 0.0f, dx, dy)

        if (alpha > 0f && SizeValues.width(size) > 0f && SizeValues.height(size) > 0f) {
            onDraw()
        }
        drawContext.transform.inset(-0.0f, -0.0f, -dx, -dy)
    }
}
