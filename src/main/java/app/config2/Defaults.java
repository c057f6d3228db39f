/*
 * Abstract constants class extending ResultCodes and adding DEFAULT_MODE, zero.
 */
package app.config2;

import app.constants2.ResultCodes;

public abstract class Defaults extends ResultCodes {
    public static final int DEFAULT_MODE = 0;
}
