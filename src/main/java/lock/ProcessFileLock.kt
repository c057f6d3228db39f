/*
 * Serializes work by name with an in-process ReentrantLock shared by every instance of that name.
 * When asked, it also takes an exclusive OS file lock on a file in the lock directory. Call lock
 * before unlock, on the same thread.
 */
package lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class ProcessFileLock(
    lockDir: File?,
    name: String,
    private val useFileLock: Boolean,
) {
    private val lockFile = lockDir?.let { File(it, name + "") }
    private val threadLock = synchronized(threadLocksByName) {
        threadLocksByName.getOrPut(name) { ReentrantLock() }
    }

    private var channel: FileChannel? = null

    fun unlock() {
        try {
            // Closing the channel also releases the OS file lock taken on it.
            channel?.close()
        } catch (_: IOException) {
            // Ignored; the thread lock is released regardless.
        }
        threadLock.unlock()
    }

    fun lock(useFileLock: Boolean) {
        threadLock.lock()

        if (useFileLock) {
            channel = try {
                val file = lockFile ?: throw IOException("No lock directory was provided.")
                file.parentFile?.mkdirs()
                FileOutputStream(file).channel.apply {
                    lock()
                }
            } catch (ex: IOException) {
                // With no lock directory or a failed file lock, only the thread lock is held and
                // channel stays null.
                null
            }
        }
    }

    companion object {
        private val threadLocksByName = HashMap<String, Lock>()
    }
}
