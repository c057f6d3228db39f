package com.belralin.chatgptassist.util

/** How a request ended, as analytics records it; [value] is what is logged. */
enum class RequestStart {
    SUCCESS,
    FAIL;

    val value: String get() = name
}
