package app.startup

import app.imagecache.CompatHelper
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigLoadTask() {
    with(CompatHelper(1)){
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        withContext(Dispatchers.IO) {
            fetch()
        }
    }


}
