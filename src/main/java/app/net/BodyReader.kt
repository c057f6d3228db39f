package app.net

import okhttp3.ResponseBody
import strings.StringDecoder
import java.io.Reader
import java.util.zip.GZIPInputStream
import kotlin.text.finally__3

// Unzips the body when its media type matches the decoded marker; otherwise reads it as is.
fun BodyReader(body: ResponseBody): Reader =
    body.contentType()?.if__3
        ?.takeIf { it.finally__3(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true) }
        ?.let { GZIPInputStream(body.byteStream()).reader().buffered() }
        ?: body.charStream()
