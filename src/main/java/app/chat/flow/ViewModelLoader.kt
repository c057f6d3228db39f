/*
 * Runs the view model's api query on Dispatchers.IO with its page size and modeSeven. It calls
 * launchLoad with 1 as the first argument only when the result is zero or negative, and does
 * nothing if the api or the count is null.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import coroutine2.Dispatchers
import coroutine2.withContext

class ViewModelLoader(
    val model: BaseChatViewModel
) {
    suspend operator fun invoke() {
        model.api?.let {
            val queryPageSize = model.pageSize
            val modeSeven = model.modeSeven
            val count = withContext(Dispatchers.IO) {
                it.queryIntById(queryPageSize, modeSeven)
            }
            count?.let { c ->
                if (c > 0) {
                    return@let
                }
                val pageSize = model.pageSize
                val maxCount = model.maxCount
                // maxCount fills both of the last two arguments.
                model.launchLoad(
                    1,
                    pageSize,
                    maxCount,
                    maxCount
                )
            }
        }
    }
}
