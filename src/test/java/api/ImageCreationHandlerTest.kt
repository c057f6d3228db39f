/*
 * A Robolectric test that runs ImageCreationHandler against the server whose address StandInServer
 * gives. It collects every ImageJSON the handler emits. It checks the number of images, their
 * pixels and their revised prompts, and checks that an error answer ends the request with an
 * exception.
 */
package api

import com.belralin.chatgptassist.retrofit.dataClass.image.ImageCreation
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageJSON
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import config.AppConfig
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ImageCreationHandlerTest {
    /**
     * baseUrl is set before each test so that the handler's request goes to that server.
     */
    @Before
    fun pointAtStandInServer() {
        AppConfig.baseUrl = StandInServer.url
    }

    /**
     * This runs the handler as the body of a flow and gathers what it emits into a list. An
     * exception thrown by the handler leaves runBlocking, which assertThrows in the second test
     * relies on.
     */
    private fun create(request: ImageCreation): List<ImageJSON> =
        runBlocking { flow { ImageCreationHandler(request).invoke(this) }.toList() }

    @Test
    fun aPromptGivesTheImagesTheServerMade() {
        // This asks for two images for one prompt, so two are expected back.
        val images = create(ImageCreation("a lighthouse at dusk", 2))

        assertEquals(2, images.size)
        images.forEachIndexed { i, image ->
            val png = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(image.b64JSON)))
            assertEquals(1024, png.width)
            assertEquals(StandInServer.pictureColor("a lighthouse at dusk", i, 2), png.getRGB(512, 512))
            // Revised prompts count from 1, so index 0 is expected to read "(1 of 2)".
            assertEquals("a lighthouse at dusk (${i + 1} of 2)", image.revisedPrompt)
        }
    }

    @Test
    fun anErrorAnswerEndsTheRequestWithItsError() {
        // The server refuses a blank prompt with {"error":{"message"}}.
        assertThrows(ChatMessageErrorException::class.java) { create(ImageCreation(" ", 1)) }
    }
}
