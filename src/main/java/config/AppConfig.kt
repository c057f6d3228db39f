package config

/** Tuning values of the app, from remote config or, when it can't be fetched, its defaults. */
object AppConfig {
    var configText = ""
    var refreshTime = 500L
    var autoScrollDelay = 20000L
    var autoScrollInterval = 5000L
    var intervalLength = 40L
    var imageryCount = 30L
    var scrollSpeed = 14L
    var bottomTextSize = 12L
    var singleEditHeight = 600L
    var doubleEditHeight = 1000L

    /** When a user without VIP last shared the app, in milliseconds. */
    var lastShareTime = 0L
}
