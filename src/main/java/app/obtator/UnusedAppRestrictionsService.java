/*
 * Binder service interface with no methods; the '$' to '.' replacement gives
 * androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService.
 */
package app.obtator;

import android.os.IInterface;

/** Internal service interface (Binder). */
public interface UnusedAppRestrictionsService extends IInterface {
  static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}
