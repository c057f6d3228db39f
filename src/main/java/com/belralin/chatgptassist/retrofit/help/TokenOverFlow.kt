package com.belralin.chatgptassist.retrofit.help

class TokenOverFlow(errorBody: String) : Exception(errorBody)
