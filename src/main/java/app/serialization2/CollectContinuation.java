/*
 * Hands out the serializer held in the static serializer field of TransformLambda.
 */
package app.serialization2;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class CollectContinuation {
    @NotNull
    public final Serializer serializer() {
        return TransformLambda.serializer;
    }
}
