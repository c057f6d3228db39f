/*
 * Foreground style backed by a single packed color value. It refuses the unspecified sentinel, so
 * callers must use the separate unspecified style for that case. Alpha is read out of the packed
 * value through Colors, and the style never has a shader.
 */
package app.brush;

import app.lambdas.Colors;
import app.lambdas.ViewModelLambda;

public final class ColorStyle implements TextForegroundStyle {

    public final long value;

    public ColorStyle(long value) {
        this.value = value;

        // The check runs after the field is assigned, but the throw aborts construction, so no
        // instance ever holds Colors.UNSPECIFIED.
        if (value == Colors.UNSPECIFIED) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof app.brush.ColorStyle)) return false;

        app.brush.ColorStyle typedOther = (app.brush.ColorStyle)other;
        return Colors.areEqual(value, typedOther.value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public long color() {
        return value;
    }

    @Override
    public float alpha() {
        return Colors.alpha(value);
    }

    @Override
    public ViewModelLambda shader() {
        // A plain color style has no shader, so this always returns null.
        return null;
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + Colors.describe(value) + ")";
    }
}
