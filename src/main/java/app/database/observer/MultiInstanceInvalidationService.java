/*
 * Binder service interface with no methods; DESCRIPTOR resolves to
 * androidx.room.IMultiInstanceInvalidationService.
 */
package app.database.observer;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
  static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
