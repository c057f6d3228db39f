/*
 * Combines Reader2 and Printer and adds factories for a parsed AbstractLiteral and a schema
 * Literal.
 */
package app.serialization2;

import encoding.Printer;
import encoding.Reader2;

public interface Schema extends Reader2, Printer {
    AbstractLiteral parseLiteral();

    Literal buildSchema();
}
