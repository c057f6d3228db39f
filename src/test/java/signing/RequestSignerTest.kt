/*
 * Tests the envelope that RequestSigner.encryptBody builds when RobPitAi gives no key, which the
 * assertNull confirms first. Field f then holds the request as plain JSON, so the test reads its
 * model and first message back directly. Fields a, b and d are checked only for a fixed number, a
 * 40-character string and 1.
 */
package signing

import com.belralin.chatgptassist.aich.RobPitAi
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.dataClass.ChatMessage
import com.belralin.chatgptassist.retrofit.dataClass.ChatRole
import com.belralin.chatgptassist.retrofit.dataClass.ModelId
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    @Test
    fun withoutKeyOrCipherThePlainJsonGoesInTheEnvelope() {
        assertNull(RobPitAi.takeKey(1L, "nonce"))
        // ChatRole.User must come out as the lowercase string user in the body.
        val request = ChatCompletionRequest(ModelId("m"), listOf(ChatMessage(ChatRole.User, "Hi")), true, 600)
        val envelope = JsonParser.parseString(RequestSigner.encryptBody(request)).asJsonObject
        assertEquals(25011301, envelope["a"].asInt)
        assertEquals(40, envelope["b"].asString.length)
        assertEquals(1, envelope["d"].asInt)
        val body = JsonParser.parseString(envelope["f"].asString).asJsonObject
        assertEquals("m", body["model"].asString)
        assertEquals("user", body["messages"].asJsonArray[0].asJsonObject["role"].asString)
        assertEquals("Hi", body["messages"].asJsonArray[0].asJsonObject["content"].asString)
    }
}
