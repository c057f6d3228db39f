package app.image;

import android.graphics.Paint;

/** Shared paint with the ANTI_ALIAS and FILTER_BITMAP flags. */
public abstract class PaintHolder {
    /**
     * Flags value 3 is ANTI_ALIAS_FLAG 1 ORed with FILTER_BITMAP_FLAG 2.
     */
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
