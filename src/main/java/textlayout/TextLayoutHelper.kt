/*
 * Computes x positions for caret and selection edges in an Android text Layout, resolving offsets
 * that sit on a line boundary or between bidirectional runs. The constructor splits the text into
 * paragraphs once, so paragraph data reflects the text at construction. getHorizontalPosition
 * builds a java.text.Bidi per paragraph on first need and caches it, with a flag array marking
 * filled entries and a reusable char buffer for paragraph text. getHorizontalOffset serves when
 * forSelection is false, when the offset is 0 or the text length, or when it is not at an edge of
 * its line.
 */
package textlayout

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

class TextLayoutHelper(layout: Layout) {
    @JvmField
    val layout: Layout

    @JvmField
    val paragraphEnds: ArrayList<Int>

    @JvmField
    val bidiRuns: ArrayList<Bidi?>

    @JvmField
    val runBidiComputed: BooleanArray

    @JvmField
    var cachedChars: CharArray? = null

    init {
        this.layout = layout
        val paragraphEnds = ArrayList<Int>()
        var offset = 0
        while (true) {
            offset = layout.text.indexOf('\n', offset)
            if (offset < 0) {
                offset = layout.text.length
            } else {
                offset++
            }
            paragraphEnds.add(offset)
            // Stops at the text end, so text ending in a newline gets no extra empty paragraph.
            if (offset >= layout.text.length) break
        }
        this.paragraphEnds = paragraphEnds
        this.bidiRuns = ArrayList<Bidi?>(
            paragraphEnds.size
        )
        for (i in paragraphEnds.indices) {
            this.bidiRuns.add(null)
        }
        this.runBidiComputed = BooleanArray(paragraphEnds.size)
    }

    /**
     * Otherwise treats an offset at a line start as the end of the previous line, and when offset
     * is an edge of that line picks the visual edge from the paragraph direction and, for
     * mixed-direction lines, the visually reordered runs.
     */
    fun getHorizontalPosition(offset: Int, primary: Boolean, forSelection: Boolean): Float {
        if (!forSelection) {
            return getHorizontalOffset(offset, primary)
        } else {
            // Offsets at or before 0 use the first line; offsets at or past the text end use the
            // last line.
            val lineNum = if (offset <= 0) {
                0
            } else if (offset >= this.layout.text.length) {
                this.layout.lineCount - 1
            } else {
                val lineAtOffset = this.layout.getLineForOffset(offset)
                val curLeft = this.layout.getLineStart(lineAtOffset)
                val curRight = this.layout.getLineEnd(lineAtOffset)
                if (curLeft != offset && curRight != offset) {
                    lineAtOffset
                } else if (curLeft == offset) {
                    if (forSelection) {
                        lineAtOffset - 1
                    } else {
                        lineAtOffset
                    }
                } else if (!forSelection) {
                    lineAtOffset + 1
                } else {
                    lineAtOffset
                }
            }
            val lineLeft = this.layout.getLineStart(lineNum)
            val lineRight = this.layout.getLineEnd(lineNum)
            if (offset == lineLeft || offset == lineRight) {
                if (offset != 0 && offset != this.layout.text.length) {
                    // A found offset is a paragraph end and maps to the next paragraph, then is
                    // moved back to the one it ends. Example: ends [3, 5], offset 3 is found at
                    // index 0, giving paragraph 1, then 0; offset 4 is not found, and insertion
                    // point 1 gives paragraph 1.
                    val search = this.paragraphEnds.binarySearch(offset)
                    var paragraph = if (search < 0) {
                        -(search + 1)
                    } else {
                        search + 1
                    }
                    if (forSelection && paragraph > 0 && offset == this.paragraphEnds[paragraph - 1]) {
                        paragraph -= 1
                    }
                    var start = 0
                    var start2 = if (paragraph == 0) {
                        0
                    } else {
                        this.paragraphEnds[paragraph - 1]
                    }
                    // Direction -1 is right-to-left, taken from the line holding the paragraph's
                    // first character.
                    var isRtl = this.layout.getParagraphDirection(
                        this.layout.getLineForOffset(
                            start2
                        )
                    ) == -1
                    // Trailing whitespace is left out of the range passed to createLineBidi below.
                    var trailingEnd = skipTrailingWhitespace(lineRight, lineLeft)
                    if (paragraph != 0) {
                        start = this.paragraphEnds[paragraph - 1]
                    }
                    var paragraphTextStart = lineLeft - start
                    val paragraphTextEnd = trailingEnd - start
                    var chars: Bidi?
                    if (!this.runBidiComputed[paragraph]) {
                        val end = this.paragraphEnds[paragraph]
                        val length = end - start
                        var charArray = this.cachedChars
                        if (charArray == null || charArray.size < length) {
                            charArray = CharArray(length)
                        }
                        TextUtils.getChars(this.layout.text, start, end, charArray, 0)
                        // Text needing no bidi and text giving a single run both store null, so
                        // later calls take the single-direction branch.
                        if (!Bidi.requiresBidi(charArray, 0, length)) {
                            chars = null
                        } else {
                            var start3 = 0
                            if (this.layout.getParagraphDirection(
                                    this.layout.getLineForOffset(
                                        if (paragraph == 0) {
                                            0
                                        } else {
                                            this.paragraphEnds[paragraph - 1]
                                        }
                                    )
                                ) == -1
                            ) {
                                // Flag 1 makes the Bidi base direction right-to-left, matching the
                                // layout's paragraph direction.
                                start3 = 1
                            }
                            val runDirection = Bidi(charArray, 0, null, 0, length, start3)
                            if (runDirection.runCount == 1) {
                                chars = null
                            } else {
                                chars = runDirection
                            }
                        }
                        this.bidiRuns[paragraph] = chars
                        this.runBidiComputed[paragraph] = true
                        // When a Bidi is kept, the buffer just filled is not kept for reuse: the
                        // cache holds its previous array only if that differs from it, and is
                        // cleared otherwise; with no Bidi, the filled buffer becomes the cache.
                        var newArray: CharArray? = charArray
                        if (chars != null) {
                            val charArray2 = this.cachedChars
                            newArray = if (charArray != charArray2) charArray2 else null
                        }
                        this.cachedChars = newArray
                    } else {
                        chars = this.bidiRuns[paragraph]
                    }
                    var runBidi = chars
                    val lineBidi = if (runBidi != null) {
                        chars!!.createLineBidi(paragraphTextStart, paragraphTextEnd)
                    } else {
                        null
                    }
                    // For a line with several runs, odd levels mark right-to-left runs and
                    // reorderVisually puts the runs in visual order so neighbours are found by
                    // index.
                    if (lineBidi != null && lineBidi!!.runCount != 1) {
                        val runs = Array(lineBidi!!.runCount) { i ->
                            BidiRun(
                                lineBidi!!.getRunStart(i) + lineLeft,
                                lineBidi!!.getRunLimit(i) + lineLeft,
                                lineBidi!!.getRunLevel(i) % 2 == 1
                            )
                        }
                        val levels = ByteArray(lineBidi!!.runCount)
                        var i = 0
                        while (i < levels.size) {
                            levels[i] = lineBidi!!.getRunLevel(i).toByte()
                            i++
                        }
                        Bidi.reorderVisually(levels, 0, runs, 0, runs.size)
                        var runIndex = -1
                        // At the line start, finds the run beginning at offset; if it is outermost
                        // on the side the resolved direction points to, returns that line edge,
                        // otherwise the x of the visually adjacent run's start.
                        if (offset == lineLeft) {
                            var i2 = 0
                            while (true) {
                                if (i2 >= runs.size) {
                                    break
                                }
                                if (runs[i2].start == offset) {
                                    runIndex = i2
                                    break
                                }
                                i2++
                            }
                            if (primary || isRtl == runs[runIndex].isRtl) {
                                isRtl = isRtl xor true
                            }
                            if (runIndex == 0 && isRtl) {
                                return this.layout.getLineLeft(lineNum)
                            }
                            if (runIndex == runs.size - 1 && !isRtl) {
                                return this.layout.getLineRight(lineNum)
                            }
                            return if (isRtl) this.layout.getPrimaryHorizontal(runs[runIndex - 1].start) else this.layout.getPrimaryHorizontal(
                                runs[runIndex + 1].start
                            )
                        }
                        // At the line end, skips trailing whitespace so the offset matches a run
                        // end, then resolves the same way using the adjacent run's end.
                        var runEndOffset = offset
                        if (offset > trailingEnd) {
                            runEndOffset = skipTrailingWhitespace(offset, lineLeft)
                        }
                        var runIndex2 = -1
                        var i3 = 0
                        while (true) {
                            if (i3 >= runs.size) {
                                break
                            }
                            if (runs[i3].end == runEndOffset) {
                                runIndex2 = i3
                                break
                            }
                            i3++
                        }
                        if (!primary && isRtl != runs[runIndex2].isRtl) {
                            isRtl = isRtl xor true
                        }
                        if (runIndex2 == 0 && isRtl) {
                            return this.layout.getLineLeft(lineNum)
                        }
                        if (runIndex2 == runs.size - 1 && !isRtl) {
                            return this.layout.getLineRight(lineNum)
                        }
                        return if (isRtl) this.layout.getPrimaryHorizontal(runs[runIndex2 - 1].end) else this.layout.getPrimaryHorizontal(
                            runs[runIndex2 + 1].end
                        )
                    }
                    // Single-direction line: chooses the left or right edge from the paragraph
                    // direction, the direction at the line start and primary, inverted when offset
                    // is the line end.
                    var flip = if (primary || isRtl == this.layout.isRtlCharAt(lineLeft)) !isRtl else isRtl
                    if (offset != lineLeft) {
                        flip = !flip
                    }
                    return if (!flip) this.layout.getLineRight(lineNum) else this.layout.getLineLeft(
                        lineNum
                    )
                }
                return getHorizontalOffset(offset, primary)
            }
            return getHorizontalOffset(offset, primary)
        }
    }


    /**
     * Clamps offset to its line's end before asking the layout for the primary or secondary caret
     * position.
     */
    fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val line = this.layout.getLineForOffset(offset)
        val lineEnd = this.layout.getLineEnd(line)
        var offsetToUse = offset
        if (offset > lineEnd) {
            offsetToUse = lineEnd
        }
        return if (primary) this.layout.getPrimaryHorizontal(offsetToUse) else this.layout.getSecondaryHorizontal(
            offsetToUse
        )
    }


    // steps back over trailing spaces and line breaks, but not over U+2007
    fun skipTrailingWhitespace(end: Int, start: Int): Int {
        // Also skips U+1680, U+2000 to U+200A, U+205F and U+3000, and never goes below start;
        // example: ab followed by two spaces, with end 4 and start 0, returns 2.
        var end2 = end
        while (end2 > start) {
            val ch = this.layout.text[end2 - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch.code < 8192 || ch.code > 8202 || ch == '\u2007')
                && ch != '\u205f' && ch != '\u3000'
            ) {
                break
            }
            end2--
        }
        return end2
    }

}
