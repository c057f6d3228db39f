package com.belralin.chatgptassist.ui.setting.language

data class LanguageItem(
    val name: String,
    var selected: Boolean,
    val order: Int,
)
