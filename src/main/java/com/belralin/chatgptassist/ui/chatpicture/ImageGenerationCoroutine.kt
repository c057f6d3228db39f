/*
 * Plays a scripted picture-creation exchange into the chat for a given style, count and mode. It
 * logs the prompt, asks the view model for a picture and posts a prompt message. It then copies an
 * image file on the IO dispatcher and waits for it, and posts a message carrying that file's cache
 * path. Next it requests the image and posts a closing prompt. Only after all of that does it
 * clear the first-use flag and pause half a second.
 */
package com.belralin.chatgptassist.ui.chatpicture

import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import app.coroutine2.AppContextHolder
import app.chat.messages.QueryParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import chatlog.ChatLogger
import app.robot.RobotPresets
import storage.StoragePaths
import strings.StringDecoder
import java.io.File

internal class ImageGenerationCoroutine(
    private val style: Int,
    private val count: Int,
    private val viewModel: ChatPictureViewModel,
    private val mode: Int
) {

    suspend fun run(scope: CoroutineScope) {
        ChatLogger.logWithCount(RobotPresets.getPrompt(style), count)

        viewModel.requestPicture(
            2,
            count,
            style,
            mode
        )

        // Timestamps of now plus 3, 6 and 12 ms keep the three posted messages in this order even
        // when they are built within the same millisecond.
        viewModel.api.runOnIo(
            QueryParams(
                AppContextHolder.getString(R.string.Example_A_young_beautiful_girl_with_long_hair),
                System.currentTimeMillis() + 3,
                viewModel.defaultSize,
                2,
                count,
                mode,
                priority = style
            )
        )

        val fileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The image file has to be in place before its path goes into the message
        scope.async(Dispatchers.IO) {
            copyImageFile(fileName)
        }.await()

        viewModel.api.runOnIo(
            QueryParams(
                AppContextHolder.getString(R.string.A_portrait_of_a_young_girl_her_long_hair_highlighting_her_natural_grace),
                System.currentTimeMillis() + 6,
                viewModel.defaultCount,
                2,
                count,
                mode,
                File(StoragePaths.getCacheDir(), fileName).path,
                style
            )
        )

        viewModel.requestImage(
            count,
            style,
            mode
        )

        viewModel.api.runOnIo(
            QueryParams(
                AppContextHolder.getString(R.string.Describe_the_scene_you_like_to_see),
                System.currentTimeMillis() + 12,
                viewModel.defaultCount,
                2,
                count,
                mode,
                priority = style
            )
        )

        // This line is reached only if every earlier step returned, so a throw leaves the
        // first-use flag set.
        MyMMKV.setFirstUseCreatePicture(false)

        delay(500)
    }
}
