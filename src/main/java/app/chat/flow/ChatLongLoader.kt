/*
 * Runs the view model's api.runOnIo with the stored query parameters, and does nothing when api is
 * null.
 */
package app.chat.flow

import app.chat.messages.QueryParams
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel

class ChatLongLoader(private val viewModel: ChatPictureViewModel, private val source: QueryParams) {
    suspend fun load() {
        viewModel.api?.runOnIo(source)
    }
}
