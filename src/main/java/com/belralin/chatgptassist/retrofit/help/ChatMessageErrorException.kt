/*
 * Exception subclass that passes the given detail straight through as its message.
 */
package com.belralin.chatgptassist.retrofit.help

class ChatMessageErrorException(detail: String) : Exception(detail)
