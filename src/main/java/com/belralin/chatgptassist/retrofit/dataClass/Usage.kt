/*
 * Holds the token counts from an API response's usage object. Gson fills each count from its
 * snake_case key, and a count stays null when its key is missing.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

@Keep
data class Usage(
	@SerializedName("prompt_tokens")
	val promptTokens: Int? = null,
	
	@SerializedName("completion_tokens")
	val completionTokens: Int? = null,
	
	@SerializedName("total_tokens")
	val totalTokens: Int? = null,
){

	/**
	 * Builds text from decoded labels with the counts placed between them, in prompt, completion
	 * and total order, and ends with a closing parenthesis.
	 */
	override fun toString(): String {
		return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${promptTokens}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${completionTokens}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${totalTokens})"
	}

}
