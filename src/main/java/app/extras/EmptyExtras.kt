package app.extras

object EmptyExtras : Registry() {
    /** @return always `null` */
    override fun lookup(key: LookupKey): Any? = null
}
