/*
 * Returns the serializer held in ViewModelLambda's static field; Literal exposes one instance of
 * this as Companion.
 */
package app.serialization2;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class DefaultsCompanion {
    @NotNull
    public final Serializer serializer() {
        return ViewModelLambda.serializer;
    }
}
