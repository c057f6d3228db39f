/*
 * Declares an empty interface with no methods, which types can implement purely as a marker.
 */
package app.api;

public interface Lookup {
}
