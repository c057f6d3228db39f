/*
 * Wraps a response-format string in an inline value class, so callers choose one of its fixed
 * instances rather than a raw string.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import strings.StringDecoder

@Keep
@JvmInline
value class ImageResponseFormat private constructor(val format: String) {

	/**
	 * Both values are decoded once, and only base64Json can be reached outside.
	 */
	companion object{
		private val url = ImageResponseFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		val base64Json = ImageResponseFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
}
