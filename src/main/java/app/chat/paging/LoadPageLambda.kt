/*
 * Loads one page for the paging source: it hooks the source's invalidation observer into the
 * database tracker on first use, then loads in a transaction or with the stored row count.
 */
package app.chat.paging

import androidx.paging.O0_2
import androidx.paging.P0_2
import app.chat.messages.RoomLimitOffsetPagingSource
import app.database.observer.InvalidationObserver

class LoadPageLambda(
    private val source: RoomLimitOffsetPagingSource,
    private val params: O0_2
) {

    public final suspend fun invoke(): Any {
        val tracker = source.invalidationObserver
        val db = source.database

            // Register the observer with the invalidation tracker only once
            if (tracker.registered.compareAndSet(false, true)) {
                db.invalidationTracker.addObserver(InvalidationObserver(db.invalidationTracker, tracker))
            }

        val invalidCount = source.invalidCount

        // A stored value of -1 means no row count is known yet, so the transactional load runs;
        // any other value is passed to loadPage as the count.
        val count  =  invalidCount.get()

            try {
                val result = if (count == -1) {
                    source.loadInTransaction(params)
                } else {
                    source.loadPage(params, count)
                }

                 return result

            } catch (e : Exception) {
                // Failures are returned as a P0_2 value instead of being thrown.
                return P0_2(e)
            }
        }

}
