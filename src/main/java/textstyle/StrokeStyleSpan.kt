/*
 * Applies fill or stroke drawing to spanned text by changing the TextPaint just before the text is
 * drawn. As an UpdateAppearance span it changes only appearance.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.lambdas.Flags
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle

class StrokeStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return
        // FillStyle is compared by equality and only switches the paint to FILL. Any other
        // PaintStyle that is not a StrokeStyle leaves the paint unchanged.
        if (style == FillStyle) {
            textPaint.style = Paint.Style.FILL
        } else if (style is StrokeStyle) {
            val stroke = style
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = stroke.width
            textPaint.strokeMiter = stroke.miter
            // The first flag that hasJoin reports, checked in the order 0, 1, 2, decides the join,
            // so ROUND needs flag 0 clear and flag 1 set. MITER is the fallback; caps follow the
            // same rule with BUTT as the fallback.
            textPaint.strokeJoin =
                if (Flags.hasJoin(stroke.join, 0)) Paint.Join.MITER
                else if (Flags.hasJoin(stroke.join, 1)) Paint.Join.ROUND
                else if (Flags.hasJoin(stroke.join, 2)) Paint.Join.BEVEL
                else Paint.Join.MITER
            textPaint.strokeCap =
                if (Flags.hasCap(stroke.cap, 0)) Paint.Cap.BUTT
                else if (Flags.hasCap(stroke.cap, 1)) Paint.Cap.ROUND
                else if (Flags.hasCap(stroke.cap, 2)) Paint.Cap.SQUARE
                else Paint.Cap.BUTT
            // Clears any path effect left on the shared paint by earlier spans.
            textPaint.pathEffect = null
        }
    }
}
