/*
 * One maintenance pass under the cache's lock: trim to size, then rebuild the journal at 2000 or
 * more redundant operations, recording each failure in a flag rather than throwing.
 */
package disk.cache

import java.io.IOException

class CacheTrimJob(val cache: DiskLruCache) {
  fun run() {
    synchronized(cache) {
      if (!cache.initialized || cache.closed) return
      try {
        cache.trimToSize()
      } catch (e: IOException) {
        cache.mostRecentTrimFailed = true
      }

      try {
        if (cache.redundantOpCount >= 2000) {
          cache.rebuildJournal()
        }
      } catch (e: IOException) {
        cache.mostRecentRebuildFailed = true
        cache.journalWriter = h6.for__2.new__3(h6.goto__2())
      }
    }
  }
}
