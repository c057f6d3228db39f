/*
 * Contract for text foreground styles: a packed color, an alpha and a shader that may be null.
 */
package app.brush;

import app.lambdas.ViewModelLambda;

public interface TextForegroundStyle {

    long color();
    float alpha();
    ViewModelLambda shader();

}
