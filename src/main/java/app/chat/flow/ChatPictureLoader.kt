/*
 * Runs PictureStateCombiner for the view model and position on Dispatchers.Default, suspending the
 * caller until it finishes.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatPictureLoader(private val viewModel: ChatPictureViewModel, private val position: Int) {
    suspend fun load() {
        withContext(Dispatchers.Default, PictureStateCombiner(viewModel, position))
    }
}
