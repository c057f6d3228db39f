/*
 * Subclasses const__2 without adding any fields or methods.
 */
package app.image;

import app.util.const__2;

public final class EmptySource extends const__2 {
}
