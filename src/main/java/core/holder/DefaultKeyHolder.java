package core.holder;

/**
 * Holds a shared instance and the default key.
 */
public final class DefaultKeyHolder {

    public static final DefaultKeyHolder INSTANCE = new DefaultKeyHolder();

    /**
     * Holds the reference DefaultKey.INSTANCE has when this class initializes.
     */
    public static final DefaultKey defaultKey = DefaultKey.INSTANCE;

}
