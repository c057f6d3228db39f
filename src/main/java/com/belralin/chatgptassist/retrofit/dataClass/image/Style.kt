/*
 * Wraps a string in an inline value class whose private constructor allows only the companion's
 * predefined instances.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
@JvmInline
value class Style private constructor(val value: String) {
    companion object {
        val Vivid = Style(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Private, so code outside this class can reach only Vivid.
         */
        private val Natural = Style(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }
}
