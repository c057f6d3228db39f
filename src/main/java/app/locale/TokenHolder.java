/*
 * Exposes one shared instance, built with argument 1 at class load.
 */
package app.locale;

import com.google.common.reflect.instanceof__2;

public abstract class TokenHolder {
    public static final instanceof__2 token = new instanceof__2(1);
}
