/*
 * Immutable pair of indent amounts, one for the first line and one for the lines after it. Both
 * are stored as packed long text units and compared through TextUnits.areEqual, not as raw bits.
 * NONE holds a zero unit for both lines.
 */
package app.brush;

import app.units.TextUnits;
import app.util.HandlerFactory;

public final class TextIndent {

    public static final TextIndent NONE;

    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof app.brush.TextIndent)) return false;

        app.brush.TextIndent typedOther = (app.brush.TextIndent)other;

        if (!TextUnits.areEqual(firstLine, typedOther.firstLine)) return false;

        if (!TextUnits.areEqual(restLine, typedOther.restLine)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the raw long bits, multiplying firstLine's hash by 31 and adding restLine's hash.
        return 31 * Long.hashCode(firstLine) + Long.hashCode(restLine);
    }

    @Override
    public String toString() {
        return "TextIndent(firstLine=" + TextUnits.describe(firstLine)
            + ", restLine=" + TextUnits.describe(restLine) + ")";
    }

    static {
        // NONE is built here from HandlerFactory.unitOf(0) for both lines, once, when the class
        // initializes.
        NONE = new TextIndent(HandlerFactory.unitOf(0), HandlerFactory.unitOf(0));
    }

}
