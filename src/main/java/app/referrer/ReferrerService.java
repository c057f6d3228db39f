/*
 * Binder interface for the referrer service, declaring no methods.
 */
package app.referrer;

import android.os.IInterface;

public interface ReferrerService extends IInterface {
}
