/*
 * Abstract registry that holds an insertion-ordered raw map of entries; each subclass decides how
 * lookup resolves a LookupKey.
 */
package app.extras;

import java.util.LinkedHashMap;

public abstract class Registry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public abstract Object lookup(LookupKey key);
}
