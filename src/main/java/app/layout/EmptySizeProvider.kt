package app.layout

import app.measure.MeasureSpec

class EmptySizeProvider : MeasureResolver {
    override fun resolve(spec: MeasureSpec): Any {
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
