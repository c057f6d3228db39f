/*
 * Maps Scale ordinals to case numbers at class load, FILL to 1 and FIT to 2.
 */
package app.image;

import coil.size.Scale;

/** Ordinal lookup table for switches over {@link Scale}. */
public abstract class ScaleMap {
    public static final int[] $SwitchMap$coil$size$Scale;

    static {
        // Other constants stay 0; each catch tolerates a constant missing at run time.
        int[] is = new int[Scale.values().length];
        try {
            is[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil$size$Scale = is;
    }
}
