/*
 * Holds one generated image as a URL, with an optional revised prompt, both read by Gson from
 * their JSON keys.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

@Keep
data class ImageURL(
	@SerializedName("url")
	val url: String,

	@SerializedName("revised_prompt")
	val revisedPrompt: String? = null
){
	/**
	 * Puts url and revisedPrompt between decoded labels; revisedPrompt prints as null when the key
	 * was missing.
	 */
	override fun toString(): String {
		return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$url${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$revisedPrompt)"
	}
}
