package core.holder;

/**
 * Exposes the shared {@link ReflectionHolder}.
 */
public interface SingletonProvider {

    /**
     * Reading this initializes ReflectionHolder and runs its static block.
     */
    public static final ReflectionHolder provider = ReflectionHolder.INSTANCE;

}
