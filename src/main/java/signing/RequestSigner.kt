/*
 * Builds the JSON envelope sent for a request body. A 40-character random nonce and a millisecond
 * timestamp are made first. The body is turned into Gson JSON, and when that JSON is non-empty it
 * is encrypted. The cipher key comes from a hash over takeKey's result, the timestamp and the
 * nonce. The Base64 ciphertext replaces the JSON, and the nonce, timestamp and contents are
 * wrapped in a JsonBody that is serialized again.
 */
package signing

import android.text.TextUtils
import android.util.Base64
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.aich.RobPitAi
import com.belralin.chatgptassist.retrofit.dataClass.JsonBody
import strings.StringDecoder
import java.security.MessageDigest
import java.util.concurrent.ThreadLocalRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class RequestSigner {
    companion object {
        @JvmStatic
        fun encryptBody(body: Any): String {
            val random = ThreadLocalRandom.current()
            val sb = StringBuilder()
            var i = 0
            // Each of the 40 passes appends one character. A first coin flip picks a letter or a
            // digit, and a second flip picks the base 65 ('A') or 97 ('a'); for example
            // nextInt(26) = 2 with base 97 gives 'c'.
            while (i < 40) {
                if (random.nextInt(2) % 2 == 0) {
                    val j = if (random.nextInt(2) % 2 == 0) 65 else 97
                    sb.append((random.nextInt(26) + j).toChar())
                } else {
                    // Appending an Int from 0 to 9 adds a single digit character.
                    sb.append(random.nextInt(10))
                }
                i++
            }
            val nonce: String = sb.toString()
            val timestamp = System.currentTimeMillis()

            var chat_contents: String = GsonBuilder().create().toJson(body)

            // An empty JSON string skips encryption and is sent unchanged.
            if (!TextUtils.isEmpty(chat_contents)) {
                val key = RobPitAi.takeKey(timestamp, nonce)

                // The digest covers these exact pieces in this order: key, separator, an empty
                // field, "1", timestamp, nonce. Changing any piece or the order changes the
                // derived key.
                val content = buildString {
                    append(key)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append("")
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append("1")
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(timestamp)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(nonce)
                }

                val digestHex = try {
                    val messageDigest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    messageDigest.update(content.toByteArray())
                    val digest = messageDigest.digest()
                    val hexBuffer = StringBuffer()

                    // Masking with 255 stops sign extension, so byte -1 gives "ff". A value below
                    // 16 gets a leading zero, so 10 gives "0a".
                    for (offset in digest.indices) {
                        val hex = Integer.toHexString(digest[offset].toInt() and 255)
                        if (hex.length < 2) hexBuffer.append(0)
                        hexBuffer.append(hex)
                    }
                    hexBuffer.toString()
                } catch (e: Exception) {
                    ""
                }

                // The first 32 hex characters are used as raw key bytes through toByteArray, 32
                // ASCII bytes, not as decoded hex.
                val k = digestHex.take(32)
                val encrypted: ByteArray? = try {
                    // The key bytes are wrapped once, and their encoded form is wrapped again with
                    // the second algorithm name before the cipher is set up.
                    SecretKeySpec(
                        SecretKeySpec(
                            k.toByteArray(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).encoded,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).let { skey ->
                        Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                            // Every call uses the same fixed iv from the companion.
                            init(Cipher.ENCRYPT_MODE, skey, IvParameterSpec(iv))
                        }.doFinal(chat_contents.toByteArray())
                    }
                } catch (e: Exception) {
                    null
                }
                // Without a cipher result the plain JSON is sent as it is.
                if (encrypted != null && encrypted.isNotEmpty()) {
                    // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
                    chat_contents = Base64.encodeToString(encrypted, 0)
                }
            }

            // The envelope carries the same nonce and timestamp that went into the key, keeping
            // them paired with the contents.
            val body = JsonBody(25011301, nonce, timestamp, 1, chat_contents)
            return GsonBuilder().create().toJson(body)
        }

        /**
         * Sixteen bytes, handed to IvParameterSpec on every encryption.
         */
        @JvmField
        val iv = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
    }
}
