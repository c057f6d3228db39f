/*
 * Single-method interface whose get returns an Object, with its meaning left to implementers.
 */
package app.supply;

public interface ValueSource {
    Object get();
}
