package app.ads2

/** Told how a full-screen ad's load ended and when the ad closed. */
interface Observer {
    fun onResult(loaded: Boolean)

    fun onClosed()
}
