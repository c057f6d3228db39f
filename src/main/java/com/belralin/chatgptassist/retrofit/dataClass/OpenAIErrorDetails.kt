package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
data class OpenAIErrorDetails(
    @serialization.FieldName("code") val code: String?,
    @serialization.FieldName("message") val message: String?,
    @serialization.FieldName("param") val param: String?,
    @serialization.FieldName("type") val type: String?
)
