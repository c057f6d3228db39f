/*
 * Maps each ExifOrientationPolicy ordinal to a fixed case number, built once at class load.
 */
package app.image;

import coil.decode.ExifOrientationPolicy;

/** Ordinal lookup table for switches over {@link ExifOrientationPolicy}. */
public abstract class ExifOrientationMap {
    public static final int[] $SwitchMap$coil$decode$ExifOrientationPolicy;

    static {
        // Unlisted constants keep 0, apart from the assigned numbers 1 to 3.
        int[] is = new int[ExifOrientationPolicy.values().length];
        // Each catch lets the table still build if that constant is missing at run time.
        try {
            is[ExifOrientationPolicy.RESPECT_PERFORMANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExifOrientationPolicy.IGNORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExifOrientationPolicy.RESPECT_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil$decode$ExifOrientationPolicy = is;
    }
}
