package zlc.season.butterfly

/**
 * Stand-in for the Butterfly router (not on Maven Central): the launch modes a request can take.
 */
object LaunchMode {
    const val standard = 0

    /** Clears the task: the new screen is the only one left. */
    const val clearTask = 1

    /** Reuses the screen when it is already on top. */
    const val singleTop = 2

    /** Clears the screens above it when it is already open. */
    const val clearTop = 3
}
