/*
 * Version data read by Gson: a force-update threshold, a list of versions, messages with language
 * tags, an OS name and a version; both lists may hold null elements.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpDataVersion(
    @SerializedName("force_update_below_version")
    val forceUpdateBelowVersion: String,
    @SerializedName("force_update_versions")
    val forceUpdateVersions: List<Any?>,
    @SerializedName("messages")
    val messages: List<Message?>,
    @SerializedName("os_name")
    val osName: String,
    @SerializedName("version")
    val version: String
)
