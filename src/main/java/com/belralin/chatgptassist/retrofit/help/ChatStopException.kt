/*
 * Exception subclass that passes the given error body through as its message.
 */
package com.belralin.chatgptassist.retrofit.help

class ChatStopException(errorBody: String) : Exception(errorBody)
