package app.ads2

/** What a full-screen ad's caller is told: the shown ad is closed (the next step may run), and whether an ad loaded. */
fun interface Observer {
    fun onClosed()

    fun onResult(loaded: Boolean) {}
}
