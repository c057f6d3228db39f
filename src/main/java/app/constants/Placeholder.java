/*
 * Declares no members; only the implicit public constructor exists.
 */
package app.constants;

public final class Placeholder {
}
