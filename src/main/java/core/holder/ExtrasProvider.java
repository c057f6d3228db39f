package core.holder;

/**
 * Exposes the shared {@link DefaultKeyHolder}.
 */
public interface ExtrasProvider {

    /**
     * Reading this initializes DefaultKeyHolder, which also fixes its defaultKey.
     */
    public static final DefaultKeyHolder provider = DefaultKeyHolder.INSTANCE;

}
