package core.holder;

/** Holds a shared instance. */
public final class DefaultInstanceHolder {

    /**
     * Single shared instance, created when the class is first initialized.
     */
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
