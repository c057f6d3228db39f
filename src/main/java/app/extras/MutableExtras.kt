/*
 * A writable Registry seeded with the entries of initialExtras; lookup reads the same entries that
 * putExtra overwrites.
 */
package app.extras

class MutableExtras(initialExtras: Registry = EmptyExtras) : Registry() {
    init {
        entries += initialExtras.entries
    }

    public fun <T> putExtra(key: LookupKey, extra: T) {
        entries[key] = extra
    }

    override fun lookup(key: LookupKey): Any? = entries[key]
}
