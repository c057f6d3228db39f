/*
 * Mutable bag of parsing and printing settings with only public fields and no constructor. Every
 * flag therefore starts false and every reference starts null until callers assign them directly.
 */
package app.serialization2;

import app.transport.FlowHolder;

public final class ParserOptions {
    public boolean allowSingleQuotes;
    public boolean allowTrailingCommas;
    public String prefix;
    public boolean lenient;
    public boolean strictNumbers;
    public boolean prettyPrint;
    public FlowHolder schema;
    public boolean indent;
    public String separator;
    public boolean sortKeys;
    public boolean useTabs;
    public boolean ignoreNulls;
    public boolean escapeUnicode;
}
