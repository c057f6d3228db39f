package app.season.butterfly

/**
 * Stand-in for the Butterfly router (not on Maven Central): the launch modes a request can take.
 */
object for__2 {
    const val standard = 0

    /** Clears the task: the new screen is the only one left. */
    const val native__2 = 1

    /** Reuses the screen when it is already on top. */
    const val final__3 = 2

    /** Clears the screens above it when it is already open. */
    const val throw__3 = 3
}
