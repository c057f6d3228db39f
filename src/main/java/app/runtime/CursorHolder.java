/*
 * Mutable holder for one Cursor that callers read and reassign directly.
 */
package app.runtime;

import android.database.Cursor;

public final class CursorHolder {
  public Cursor cursor;
}
