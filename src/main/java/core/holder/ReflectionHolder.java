/*
 * Fills two static fields once, during class initialization. The first is a Downloader produced by
 * LazyFactory from the provider initializer, and the second is the shared DefaultInstanceHolder.
 * Before either, it resolves the Kotlin class for SingletonProvider.
 */
package core.holder;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import lazy.Downloader;
import lazy.LazyFactory;

public final class ReflectionHolder {

    public static final ReflectionHolder INSTANCE = new ReflectionHolder();

    public static final Downloader schemaProvider;

    public static final DefaultInstanceHolder defaultProvider;

    static {
        KClass type = Reflection.getOrCreateKotlinClass(SingletonProvider.class);
        type.getSimpleName();
        schemaProvider = LazyFactory.create(ProviderInitializer.INSTANCE);
        defaultProvider = DefaultInstanceHolder.INSTANCE;
    }

}
