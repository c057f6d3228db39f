/*
 * Creates a DownloadWorker and runs its check on the IO dispatcher, suspending until check
 * returns.
 */
package app.startup

import config.DownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SdkInitTask(){
    DownloadWorker()
        .run {
        lazy {
            fetch()
        }
            withContext(Dispatchers.IO){
                check()
            }

    }

}
