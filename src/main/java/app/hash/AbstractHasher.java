/*
 * Abstract base class with no members.
 */
package app.hash;

public abstract class AbstractHasher {
}
