package com.belralin.chatgptassist.retrofit.help

class ChatMessageErrorException(errorBody: String) : Exception(errorBody)
