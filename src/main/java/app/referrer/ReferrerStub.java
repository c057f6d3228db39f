/*
 * Binder base for the referrer service that adds only a zero constant.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class ReferrerStub extends Binder implements ReferrerService, IInterface {
    public static final int TRANSACTION_NONE = 0;
}
