/*
 * Exception subclass that passes the given detail through as its message.
 */
package com.belralin.chatgptassist.retrofit.help

class TokenOverFlow(detail: String) : Exception(detail)
