/*
 * Immutable wrapper around one float multiplier, with value-based equality, hashing and a readable
 * string form.
 */
package app.brush;

public final class BaselineShift {

    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats two NaN multipliers as equal and 0.0f and -0.0f as different, which
        // agrees with Float.hashCode, so equal objects hash alike.
        return other instanceof app.brush.BaselineShift && Float.compare(this.multiplier, ((app.brush.BaselineShift)other).multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(multiplier);
    }

    @Override
    public String toString() {
        return "BaselineShift(multiplier=" + multiplier + ")";
    }
}
