package util

import kotlinx.coroutines.sync.Mutex

/** One lock for the app's file work: a download and a read of the same file don't overlap. */
object SharedMutex {
    val mutex = Mutex()
}
