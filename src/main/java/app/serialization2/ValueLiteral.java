/*
 * Base for literals that expose their text and a quoted flag. toString yields the raw text without
 * adding quotes, whatever isQuoted reports.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

public abstract class ValueLiteral extends Literal {
    /**
     * Hides Literal.Companion, so ValueLiteral.Companion names a LiteralCompanion rather than a
     * DefaultsCompanion.
     */
    @NotNull
    public static final LiteralCompanion Companion = new LiteralCompanion();

    public abstract String getText();

    public abstract boolean isQuoted();

    @Override
    public String toString() {
        return getText();
    }
}
