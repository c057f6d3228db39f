/*
 * Always resolves to Size.EMPTY; all instances compare equal and share one hash derived from that
 * constant.
 */
package app.layout

import app.measure.MeasureContext

class EmptySizeProvider : MeasureResolver {
    override fun resolve(measureContext: MeasureContext): Any {
        return Size.EMPTY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EmptySizeProvider
    }

    override fun hashCode(): Int {
        return Size.EMPTY.hashCode()
    }
}
