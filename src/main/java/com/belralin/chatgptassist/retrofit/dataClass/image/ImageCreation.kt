package com.belralin.chatgptassist.retrofit.dataClass.image

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField

@Keep
class ImageCreation(
	@JsonField("prompt")
	val prompt: String,
	
	@JsonField("n")
	val n: Int? = null,
	
	@JsonField("size")
	val size: ImageSize? = null,
	
	@JsonField("user")
	val user: String? = null,

	@JsonField("response_format")
	val responseFormat: ImageResponseFormat? = ImageResponseFormat.base64Json,

	@JsonField("model")
	val model: String? = null,

	@JsonField("quality")
	val quality: Quality? = null,

	@JsonField("style")
	val style: String? = null,
)
