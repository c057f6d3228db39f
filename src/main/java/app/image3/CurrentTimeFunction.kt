/*
 * Supplies the current wall-clock time in milliseconds as a function object.
 */
package app.image3

internal object CurrentTimeFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
