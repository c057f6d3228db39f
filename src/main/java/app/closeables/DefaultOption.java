/*
 * Holds one shared instance of a LookupKey implementation with no members.
 */
package app.closeables;

import app.extras.LookupKey;

public final class DefaultOption implements LookupKey {
  public static final DefaultOption INSTANCE = new DefaultOption();
}
