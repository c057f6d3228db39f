/*
 * Runs bindAndExecuteId through the view model's api on the IO dispatcher. If api is null, it
 * returns at once without switching threads.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun viewModelTaskRunner(viewModel: BaseChatViewModel, id1: Long, id2: Int) {
    val settingRepository = viewModel.api ?: return
    withContext(Dispatchers.IO) {
        settingRepository.bindAndExecuteId(id1, id2)
    }
}
