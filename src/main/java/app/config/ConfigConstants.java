/*
 * Extends ResultCodes with one more int constant, ZERO, equal to 0.
 */
package app.config;

import app.constants2.ResultCodes;

public abstract class ConfigConstants extends ResultCodes {
   public static final int ZERO = 0;
}
