/*
 * Records System.currentTimeMillis() once, when the class loads, truncated to an int.
 */
package app.hash;

public abstract class Clock {
    public static final int START_TIME = (int) System.currentTimeMillis();
}
