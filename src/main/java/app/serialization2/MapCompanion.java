/*
 * Returns the serializer held in the static serializer field of MapLambda.
 */
package app.serialization2;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class MapCompanion {
    @NotNull
    public final Serializer serializer() {
        return MapLambda.serializer;
    }
}
