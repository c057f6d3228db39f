/*
 * Singleton value literal whose text is the unquoted word null. Its serializer is not built when
 * the class loads but lazily, on the first serializer call, from NullLiteralInit, and the same
 * value is returned afterwards.
 */
package app.serialization2;

import app.serialization.Serializer;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import lazy.Lazy;
import lazy.LazyFactory;

public final class NullLiteral extends ValueLiteral {

    @NotNull
    public static final NullLiteral INSTANCE = new NullLiteral();
    public static final Object lazySerializer;

    @Override
    public final String getText() {
        return "null";
    }

    @Override
    public final boolean isQuoted() {
        return false;
    }

    @NotNull
    public final Serializer serializer() {
        Object value;
        // Each call reads the lazy holder, so only the first read runs the initializer and later
        // reads reuse its result.
        value = ((Lazy) lazySerializer).getValue();
        return (Serializer) value;
    }

    static {
        // Kotlin's PUBLICATION mode lets concurrent first readers each run the initializer, but
        // only one result is kept and seen by all of them.
        lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, NullLiteralInit.INSTANCE);
    }
}
