package app.extras

object EmptyExtras : Registry() {
    /** @return always `null` */
    override fun <T> lookup(key: LookupKey<T>): Any? = null
}
