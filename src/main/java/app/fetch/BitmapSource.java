/*
 * Abstract base class with no members.
 */
package app.fetch;

public abstract class BitmapSource {
}
