package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
data class Message(
    @serialization.FieldName("content")val content: String,
    @serialization.FieldName("language")val language: String
)
