/*
 * Holds a fixed shared set of integer result codes, 7 and 20.
 */
package app.constants2

abstract class ResultCodes {
    companion object {
        @JvmField
        val codes: Set<Int> = setOf(7, 20)
    }
}
