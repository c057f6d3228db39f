package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
data class OpenAIError(
    @serialization.FieldName("error") val detail: OpenAIErrorDetails?
)
