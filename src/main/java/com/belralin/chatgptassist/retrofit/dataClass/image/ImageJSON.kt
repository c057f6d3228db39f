/*
 * Holds one generated image as base64 text, with an optional revised prompt, read by Gson from
 * b64_json and revised_prompt.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

@Keep
data class ImageJSON(
	@SerializedName("b64_json")
	val b64JSON: String,

	@SerializedName("revised_prompt")
	val revisedPrompt: String? = null
){
	/**
	 * Puts the full base64 payload into the text, so the output grows with the image size.
	 */
	override fun toString(): String {
		return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$b64JSON${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$revisedPrompt)"
	}
}
