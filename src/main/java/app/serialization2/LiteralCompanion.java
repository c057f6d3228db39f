/*
 * Returns the serializer held in ChatCleanupLambda's static field; ValueLiteral exposes one
 * instance of this as its Companion.
 */
package app.serialization2;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class LiteralCompanion {
    @NotNull
    public final Serializer serializer() {
        return ChatCleanupLambda.serializer;
    }
}
