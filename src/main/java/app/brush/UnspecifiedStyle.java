/*
 * Singleton foreground style meaning that no style is set: its color is Colors.UNSPECIFIED, its
 * alpha is NaN and it has no shader.
 */
package app.brush;

import app.lambdas.Colors;
import app.lambdas.ViewModelLambda;

public final class UnspecifiedStyle implements TextForegroundStyle {
    public static final app.brush.UnspecifiedStyle INSTANCE = new app.brush.UnspecifiedStyle();

    @Override
    public float alpha() {
        // NaN marks an alpha with no defined value.
        return Float.NaN;
    }

    @Override
    public ViewModelLambda shader() {
        return null;
    }

    @Override
    public long color() {
        return Colors.UNSPECIFIED;
    }
}
