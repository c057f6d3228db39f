/*
 * Joins Writer and Encoder into one type without adding any members of its own.
 */
package app.serialization2;

import encoding.Encoder;
import encoding.Writer;

public interface SerialFormat extends Writer, Encoder {
}
