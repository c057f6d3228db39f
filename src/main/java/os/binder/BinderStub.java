package os.binder;

import android.os.Binder;

/**
 * Empty {@link Binder} subclass.
 */
public final class BinderStub extends Binder {

}
