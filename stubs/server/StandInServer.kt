// Stands in for the app's API server, which can't be had: an HTTP server (the JDK's) on this
// machine's loopback that answers what the app's client sends, each answer computed from its request.
// (okhttp's MockWebServer extends a JUnit rule, and JUnit is on the tests' class path only.)
// Point config.AppConfig.baseUrl at [StandInServer.url] before the first request.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.imageio.ImageIO
import okhttp3.HttpUrl

object StandInServer {
    private class Answer(val code: Int, val json: JsonObject)

    private val server by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> exchange.use { reply(it, answer(it)) } }
            start()
        }
    }

    /** The server's base address on the loopback, "http://<loopback>:<port>/". */
    val url: String
        get() = HttpUrl.Builder().scheme("http").host(server.address.hostString).port(server.address.port).build().toString()

    private fun answer(exchange: HttpExchange): Answer = when (exchange.requestURI.path) {
        "/v1/images/generations" -> images(exchange.requestBody.readBytes().decodeToString())
        "/v1/chat/completions" -> completion(exchange.requestBody.readBytes().decodeToString())
        else -> error(404, "no such path: ${exchange.requestURI.path}")
    }

    private fun reply(exchange: HttpExchange, answer: Answer) {
        val bytes = answer.json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** `{"error":{"message"}}`, as the client's OpenAIError reads it. */
    private fun error(code: Int, message: String): Answer {
        val detail = JsonObject().apply { addProperty("message", message) }
        return Answer(code, JsonObject().apply { add("error", detail) })
    }

    /**
     * The signed request's "f" holds the image request (plain JSON while no key signs it): `n` PNG
     * images of the asked size ("WxH", else 1024x1024), coloured from the prompt, one shade each.
     */
    private fun images(request: String): Answer {
        val asked = try {
            JsonParser.parseString(JsonParser.parseString(request).asJsonObject["f"].asString).asJsonObject
        } catch (e: Exception) {
            return error(400, "the image request can't be read")
        }
        val prompt = asked["prompt"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val n = asked["n"]?.takeUnless { it.isJsonNull }?.asInt ?: 1
        if (prompt.isBlank()) return error(400, "a prompt is required")
        if (prompt.none { it.isLetterOrDigit() }) return error(400, "the prompt describes nothing: it has no word")
        if (n !in 1..10) return error(400, "n must be 1 to 10, not $n")
        val sizeField = asked["size"]?.let { if (it.isJsonObject) it.asJsonObject["size"] else it }
        val size = Regex("(\\d+)x(\\d+)").matchEntire(sizeField?.takeUnless { it.isJsonNull }?.asString.orEmpty())
        val width = size?.groupValues?.get(1)?.toInt() ?: 1024
        val height = size?.groupValues?.get(2)?.toInt() ?: 1024
        val data = com.google.gson.JsonArray()
        for (i in 0 until n) {
            data.add(JsonObject().apply {
                addProperty("b64_json", Base64.getEncoder().encodeToString(png(prompt, i, n, width, height)))
                addProperty("revised_prompt", if (n == 1) prompt else "$prompt (${i + 1} of $n)")
            })
        }
        val body = JsonObject().apply {
            add("data", data)
            addProperty("created", System.currentTimeMillis() / 1000)
        }
        return Answer(200, body)
    }

    /**
     * A whole (not streamed) chat answer, as the image screen asks for the prompt of its image: the
     * text of the request's last user message, with its surrounding blanks taken off.
     */
    private fun completion(request: String): Answer {
        val asked = try {
            JsonParser.parseString(JsonParser.parseString(request).asJsonObject["f"].asString).asJsonObject
        } catch (e: Exception) {
            return error(400, "the chat request can't be read")
        }
        val lastUserText = asked["messages"]?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }?.lastOrNull { it["role"]?.asString == "user" }
            ?.get("content")?.takeUnless { it.isJsonNull }?.asString?.trim()
        if (lastUserText.isNullOrEmpty()) return error(400, "the messages hold no user message")
        val message = JsonObject().apply {
            addProperty("role", "assistant")
            addProperty("content", lastUserText)
        }
        val choice = JsonObject().apply {
            addProperty("index", 0)
            add("message", message)
        }
        val body = JsonObject().apply {
            addProperty("id", "chatcmpl-${lastUserText.hashCode().toUInt()}")
            addProperty("object", "chat.completion")
            addProperty("created", System.currentTimeMillis() / 1000)
            addProperty("model", asked["model"]?.takeUnless { it.isJsonNull }?.asString.orEmpty())
            add("choices", com.google.gson.JsonArray().apply { add(choice) })
        }
        return Answer(200, body)
    }

    /** The prompt's colour (hue from its hash), image [index] of [count] a step lighter than the one before. */
    fun pictureColor(prompt: String, index: Int, count: Int): Int {
        val hue = (prompt.hashCode() and 0xffff) / 65536f
        return Color.HSBtoRGB(hue, 0.7f, 0.4f + 0.5f * (index + 1) / count) or (0xff shl 24)
    }

    private fun png(prompt: String, index: Int, count: Int, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        val graphics = image.createGraphics()
        graphics.color = Color(pictureColor(prompt, index, count), true)
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
