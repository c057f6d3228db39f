/*
 * Yields each char from first toward last by step and stops after last, so with step 1, 'a' to 'c'
 * gives a, b, c.
 */
package app.ranges

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty range next starts at finalElement with hasNext false, so the first nextChar
     * throws NoSuchElementException.
     */
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextChar(): Char {
        val c: Int = next
        if (c == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next = step + c
        }
        return c.toChar()
    }
}
