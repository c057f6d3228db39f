/*
 * All instances are equal and share one hash, and toString prints both zero bounds joined by two
 * dots.
 */
package app.ranges;

/** Float range fixed at 0.0..0.0. */
public final class ZeroFloatRange {

    @Override
    public boolean equals(Object other) {
        if (other instanceof ZeroFloatRange) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Float.hashCode(0.0f) is 0, so the result is 31·0 + 0 = 0.
        int result = ((Float) (0.0f)).hashCode();
        int result2 = ((Float) (0.0f)).hashCode();
        return result2 + (result * 31);
    }

    @Override
    public String toString() {
        float a = 0.0f;
        float b = 0.0f;
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append("..");
        sb.append(b);
        return sb.toString();
    }

    /** Compares two numbers as floats. */
    public static boolean lessThanOrEqual(Comparable a, Comparable b) {
        // Both arguments must be Number instances, otherwise the cast throws ClassCastException.
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }
}
