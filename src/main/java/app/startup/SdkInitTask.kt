package app.startup

import config.DownloadWorker
import app.factory.LazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SdkInitTask(){
    DownloadWorker()
        .run {
        LazyFactory.register {
            fetch()
        }
            withContext(Dispatchers.IO){
                check()
            }

    }

}
