/*
 * Runs ChatListLoader for the view model on the IO dispatcher, suspending the caller until its run
 * finishes.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.ChatListIoLambda(viewModel: ChatListViewModel) {
    withContext(Dispatchers.IO) {
        ChatListLoader(viewModel).run()
    }
}
