/*
 * Wraps an image-quality string; HD is the only instance callers can get.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import strings.StringDecoder

@Keep
@JvmInline
value class Quality private constructor(val value: String){
	companion object{
		val HD = Quality(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
}
