/*
 * Abstract base whose only member is a shared DefaultsCompanion instance exposed as Companion.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

public abstract class Literal {
    @NotNull
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
