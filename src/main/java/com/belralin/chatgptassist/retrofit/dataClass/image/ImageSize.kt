/*
 * Wraps an image-size string in an inline value class; its private constructor limits sizes to the
 * companion's instances.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import strings.StringDecoder

@Keep
@JvmInline
value class ImageSize private constructor(val size: String) {

	/**
	 * Each value is decoded once when the companion starts; only is1024x1024 is public.
	 */
	companion object{
		private val is256x256 = ImageSize(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		private val is512x512 = ImageSize(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		val is1024x1024 = ImageSize(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
}
