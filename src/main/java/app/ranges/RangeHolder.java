/*
 * Stateless class with a no-argument constructor and a second constructor that ignores its int
 * argument.
 */
package app.ranges;

public class RangeHolder {

    public RangeHolder() {}

    public RangeHolder(int i) {}
}
