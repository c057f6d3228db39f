package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
data class UpDataVersion(
    @serialization.FieldName("force_update_below_version")
    val forceUpdateBelowVersion: String,
    @serialization.FieldName("force_update_versions")
    val forceUpdateVersions: List<Any?>,
    @serialization.FieldName("messages")
    val messages: List<Message?>,
    @serialization.FieldName("os_name")
    val osName: String,
    @serialization.FieldName("version")
    val version: String
)
