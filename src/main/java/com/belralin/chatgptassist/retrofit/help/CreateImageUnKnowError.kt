/*
 * Exception subclass that passes the error body through as its message.
 */
package com.belralin.chatgptassist.retrofit.help

class CreateImageUnKnowError(errorBody: String) : Exception(errorBody)
