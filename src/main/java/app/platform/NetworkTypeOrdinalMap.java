/*
 * Gives each WorkManager NetworkType constant a fixed case number from 1 to 5, indexed by its
 * ordinal, so code can switch on the array entry instead of on the enum itself.
 */
package app.platform;

import androidx.work.NetworkType;

public abstract class NetworkTypeOrdinalMap {
    /**
     * Sized to the enum's constant count; any slot not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    // Each entry is guarded so a missing enum constant does not break class initialization
    static {
        try {
            // For example, NOT_REQUIRED maps to 1, so the entry at NOT_REQUIRED.ordinal() reads 1.
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
