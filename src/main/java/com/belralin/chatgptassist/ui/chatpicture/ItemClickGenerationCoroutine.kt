/*
 * Plays a sample exchange into the chat for a clicked sample item, then removes the item's stored
 * entry and signals a refresh. The item's position picks both the prompt text and the file whose
 * data-directory path goes into the response message; positions other than 1 to 3 use the first
 * sample. The messages are posted in order and an image is requested. Then the entry with the
 * item's userid is deleted, and refreshFlow emits true so observers reload.
 */
package com.belralin.chatgptassist.ui.chatpicture

import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import app.coroutine2.AppContextHolder
import app.chat.messages.QueryParams
import kotlinx.coroutines.delay
import storage.StoragePaths
import strings.StringDecoder
import java.io.File

internal class ItemClickGenerationCoroutine(
    private val itemData: ItemClickData,
    private val viewModel: ChatPictureViewModel
) {

    suspend fun run() {
        // Without a userid nothing is posted, deleted or refreshed.
        if (itemData.userid == null) return

        viewModel.api.runOnIo(
            QueryParams(
                when (itemData.position) {
                    1 -> AppContextHolder.getString(R.string.generate_miyazaki_style_basketball_boy)
                    2 -> AppContextHolder.getString(R.string.cute_girl_with_big_eyes_in_pixar_style)
                    3 -> AppContextHolder.getString(R.string._3d_style_girl_working_with_laptop)
                    else -> AppContextHolder.getString(R.string.generate_miyazaki_style_basketball_boy)
                },
                System.currentTimeMillis(),
                viewModel.defaultSize,
                flags = viewModel.pageSize,
                version = viewModel.sessionType,
                priority = viewModel.sessionType
            )
        )

        // The pause makes the next message's System.currentTimeMillis() stamp at least 100 ms
        // later, which keeps the prompt before the response.
        delay(100L)

        val dataDir = StoragePaths.dataDir.value as File
        val fileName = when (itemData.position) {
            1 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            2 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            3 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        viewModel.api.runOnIo(
            QueryParams(
                when (itemData.position) {
                    1 -> AppContextHolder.getString(R.string.example_assistant_create_image_response_1)
                    2 -> AppContextHolder.getString(R.string.example_assistant_create_image_response_2)
                    3 -> AppContextHolder.getString(R.string.example_assistant_create_image_response_3)
                    else -> AppContextHolder.getString(R.string.example_assistant_create_image_response_1)
                },
                System.currentTimeMillis(),
                viewModel.defaultCount,
                2,
                viewModel.pageSize,
                viewModel.sessionType,
                File(dataDir, fileName).path,
                viewModel.sessionType
            )
        )

        delay(100L)

        viewModel.requestImage(
            viewModel.pageSize,
            viewModel.sessionType,
            viewModel.sessionType
        )

        val userId = itemData.userid
        if (userId != null) {
            // Deletion happens only after both messages and the image request have been issued.
            viewModel.api.deleteById(userId)
        }
        delay(60L)
        // This is emitted last, after the deletion call, so observers reload once the sequence is
        // complete.
        viewModel.refreshFlow.emit(true)
    }
}
