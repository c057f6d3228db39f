/*
 * Pairs a width and height; EMPTY sets both to the undefined dimension.
 */
package app.layout

import app.io.FileContentReader

data class Size(
    val width: FileContentReader,
    val height: FileContentReader
) {
    companion object {
        @JvmField
        val EMPTY = Size(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED)
    }
}
