package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
data class JsonBody(
    @serialization.FieldName("a")val versionCode: Int,
    @serialization.FieldName("b")val randomString: String,
    @serialization.FieldName("c")val stamp: Long,
    @serialization.FieldName("d")val method: Int,
    @serialization.FieldName("f")val data: String
)
