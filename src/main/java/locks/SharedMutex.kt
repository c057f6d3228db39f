package locks

import kotlinx.coroutines.sync.Mutex

/** The lock of the app's shared files: one copy or download of a file at a time. */
object SharedMutex {
    val mutex = Mutex()
}
