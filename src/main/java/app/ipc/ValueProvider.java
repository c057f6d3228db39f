/*
 * Supplies one value on demand through get, which takes no argument.
 */
package app.ipc;

public interface ValueProvider {
    Object get();
}
