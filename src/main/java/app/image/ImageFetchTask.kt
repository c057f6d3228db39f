/*
 * Loads a BitmapDrawableEntry by waiting on the scope and then decoding inside runInterruptible.
 * The scope is always closed afterwards.
 */
package app.image

import app.imagerequest.ErrorSink
import app.sync.ExplorePageFragment
import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.EmptyCoroutineContext

class ImageFetchTask(
    private val fetcher: AbstractImageSource,
    private val cache: ErrorSink,
    private val scope: ExplorePageFragment,
    private val orientationPolicy: ExifOrientationPolicy,
) {
    suspend fun load(): BitmapDrawableEntry {
        // The decode starts only after this wait returns.
        this.scope.await()

        try {
            // runInterruptible lets coroutine cancellation interrupt the blocking decode.
            return runInterruptible(EmptyCoroutineContext) {
                decode()
            }
        }
        finally {
            // Closes the scope on success, on a decode failure and on cancellation.
            this.scope.close()
        }
    }
}
