/*
 * Helper class in the consent package that declares no fields or methods.
 */
package app.consent;

public final class ConsentUtils {
}
