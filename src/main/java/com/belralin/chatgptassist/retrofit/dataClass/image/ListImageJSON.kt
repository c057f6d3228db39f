/*
 * Wraps the list of base64 images and the created value from an image response.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

@Keep
data class ListImageJSON(
	@SerializedName("data")
	val data: List<ImageJSON>,

	@SerializedName("created")
	val created: Long? = null
){
	/**
	 * data is formatted by List's toString, which calls ImageJSON.toString on each element.
	 */
	override fun toString(): String {
		return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$data${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$created)"
	}
}
