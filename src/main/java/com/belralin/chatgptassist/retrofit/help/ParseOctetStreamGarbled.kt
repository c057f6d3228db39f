/*
 * Exception subclass that passes the error body through as its message.
 */
package com.belralin.chatgptassist.retrofit.help

class ParseOctetStreamGarbled(errorBody: String) : Exception(errorBody)
