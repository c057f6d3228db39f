/*
 * Wraps an int alignment code. nameOf maps 1 to 6 to Left, Right, Center, Justify, Start and End,
 * Integer.MIN_VALUE to Unspecified, and any other value to Invalid; toString uses that name.
 */
package app.brush;

public final class TextAlign {

    public final int align;

    public TextAlign(int align) {
        this.align = align;
    }

    public static String nameOf(int value) {
        // The tests run in order, so 3 reads as Center while 0 or 7 read as Invalid.
        return (
            matches(value, 1) ? "Left" :  matches(value, 2) ? "Right" :
            matches(value, 3) ? "Center" : matches(value, 4) ? "Justify" :
            matches(value, 5) ? "Start" :  matches(value, 6) ? "End" :
            matches(value, Integer.MIN_VALUE) ? "Unspecified" : "Invalid"
        );
    }

    public static final boolean matches(int value1, int value2) {
        return value1 == value2;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof app.brush.TextAlign && this.align == ((app.brush.TextAlign)other).align;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(align);
    }

    @Override
    public String toString() {
        return TextAlign.nameOf(align);
    }
}
