/*
 * Maps each Kotlin FileWalkDirection ordinal to a switch case number: TOP_DOWN to 1, BOTTOM_UP to
 * 2, and any other slot stays 0.
 */
package app.iterators;

import kotlin.io.FileWalkDirection;

public abstract class WalkDirectionMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] mapping = new int[FileWalkDirection.values().length];
        // Each entry is guarded by a NoSuchFieldError catch, so a missing enum constant leaves its
        // slot at 0 instead of failing class loading.
        try {
            mapping[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$io$FileWalkDirection = mapping;
    }
}
