/*
 * Binder callback interface with no methods; DESCRIPTOR ends as
 * androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback.
 */
package app.obtator;

import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
  static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
