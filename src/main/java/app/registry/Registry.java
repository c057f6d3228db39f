/*
 * Provides one shared Registry instance and a mutable, process-wide static long.
 */
package app.registry;

import zlc.season.butterfly.throw__2;

public final class Registry implements throw__2 {
    public static final Registry instance = new Registry();
    public static long value;
}
