/*
 * Describes the body of an image-generation request, which Gson writes out under snake_case keys;
 * the prompt is the only field a caller must supply.
 */
package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every optional field defaults to null except responseFormat, which defaults to base64Json; by
 * default Gson leaves null fields out of the JSON.
 */
@Keep
class ImageCreation(
	@SerializedName("prompt")
	val prompt: String,
	
	@SerializedName("n")
	val n: Int? = null,
	
	@SerializedName("size")
	val size: ImageSize? = null,
	
	@SerializedName("user")
	val user: String? = null,

	@SerializedName("response_format")
	val responseFormat: ImageResponseFormat? = ImageResponseFormat.base64Json,

	@SerializedName("model")
	val model: String? = null,

	@SerializedName("quality")
	val quality: Quality? = null,

	@SerializedName("style")
	val style: String? = null,
)
