/*
 * Immutable pair of horizontal scale and skew, with a shared identity instance, value equality and
 * a string form.
 */
package app.brush;

public final class GeometricTransform {

    /**
     * Identity transform: scale 1 keeps glyph widths and skew 0 leaves glyphs upright.
     */
    public static final GeometricTransform DEFAULT = new GeometricTransform(1f, 0f);

    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof app.brush.GeometricTransform)) return false;

        app.brush.GeometricTransform typedOther = (app.brush.GeometricTransform)other;

        // The fields are compared one at a time with primitive !=, and the first mismatch returns
        // false.
        if (scaleX != typedOther.scaleX) return false;
        else if (skewX != typedOther.skewX) return false;
        else return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(scaleX);

        // The usual 31-multiplier combination, so swapping the values usually changes the hash:
        // (1, 0) and (0, 1) are not treated alike.
        return 31 * result + Float.hashCode(skewX);
    }

    @Override
    public String toString() {
        return (new StringBuilder("TextGeometricTransform(scaleX="))
                .append(this.scaleX)
                .append(", skewX=")
                .append(this.skewX).append(')').toString();
    }

}
