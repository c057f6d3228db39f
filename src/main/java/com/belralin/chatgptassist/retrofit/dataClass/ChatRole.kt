/*
 * Wraps a role string in an inline class; the three roles used in chat messages are kept as shared
 * constants.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

/** The author of a message. */
@Keep
@JvmInline value class ChatRole(val role: String) {
    companion object {
        val System = ChatRole("system")
        val User = ChatRole("user")
        val Assistant = ChatRole("assistant")
    }
}
