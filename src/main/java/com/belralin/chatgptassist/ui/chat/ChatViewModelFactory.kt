/*
 * Lets a ViewModelProvider build either a ChatViewModel or a ChatPictureViewModel, handing both
 * the same three integer arguments in the same order.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import strings.StringDecoder

class ChatViewModelFactory(
    private val firstArg: Int,
    private val secondArg: Int,
    private val thirdArg: Int,
    private val modelType: Int
) : ViewModelProvider.Factory {

    // modelType 0 builds a ChatViewModel, any other value a ChatPictureViewModel
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelType == 0) {
            // isAssignableFrom passes only when the requested class is ChatViewModel or one of its
            // supertypes, so an unrelated class throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(ChatViewModel::class.java)) {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // The unchecked cast holds because the check above proved T accepts a ChatViewModel.
            return ChatViewModel(firstArg, secondArg, thirdArg) as T
        }
        if (!modelClass.isAssignableFrom(ChatPictureViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return ChatPictureViewModel(firstArg, secondArg, thirdArg) as T
    }
}
