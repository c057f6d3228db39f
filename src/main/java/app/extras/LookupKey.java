/*
 * Marker interface with no methods, used as the key type for Registry.lookup.
 */
package app.extras;

public interface LookupKey {}
