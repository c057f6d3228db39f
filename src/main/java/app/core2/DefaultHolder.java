/*
 * Shared singleton whose getCount asks CountSource.currentCount() on each call, with nothing
 * cached.
 */
package app.core2;

import app.counter.CountSource;

public final class DefaultHolder {

    public static final DefaultHolder INSTANCE = new DefaultHolder();

    public final int getCount() {
        return CountSource.currentCount();
    }
}
