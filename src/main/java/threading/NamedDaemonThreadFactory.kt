package threading

import java.util.concurrent.ThreadFactory

/**
 * Thread factory that creates threads with a fixed name and daemon flag.
 */
class NamedDaemonThreadFactory(
    private val threadName: String,
    private val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply { isDaemon = daemon }
    }
}
