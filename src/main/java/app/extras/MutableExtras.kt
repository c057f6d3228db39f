package app.extras

class MutableExtras(initialExtras: Registry = EmptyExtras) : Registry() {
    init {
        entries += initialExtras.entries
    }

    public fun <T> putExtra(key: LookupKey<T>, extra: T) {
        entries[key] = extra
    }

    override fun <T> lookup(key: LookupKey<T>): Any? = entries[key]
}
