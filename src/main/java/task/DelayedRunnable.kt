package task

/** Runs [block] when posted (kind 8: the chat screen's rating dialog, shown a second after an answer). */
class DelayedRunnable(private val block: () -> Unit, private val kind: Int) : Runnable {
    override fun run() = block()
}
