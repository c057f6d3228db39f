/*
 * Holds the accepted ratio constants and the validator that admits values in 0..1 or exactly -1,
 * the unspecified marker.
 */
package app.brush;

public abstract class RatioConstants {

    public static final float UNSPECIFIED_RATIO;
    public static final float MIDDLE;

    public static final float MAX;

    public static void checkRatio(float topRatio) {
        // Values inside [0, 1] return at once; any other value except -1 throws, for example 1.5
        // or -0.5.
        if ((0 <= topRatio) && topRatio <= 1) return;

        else if (topRatio != -1F) {
            throw new IllegalStateException("topRatio should be in [0..1] range or -1");
        }
    }

    static {
        // Each literal passes through checkRatio first, so a bad one would fail class
        // initialization.
        checkRatio(0.0f);

        checkRatio(0.5f);
        MIDDLE = 0.5f;

        checkRatio(-1.0f);
        UNSPECIFIED_RATIO = -1.0f;

        checkRatio(1.0f);
        MAX = 1.0f;
    }

}
