/*
 * A language row; name identifies it in diffs, and selected is mutable.
 */
package com.belralin.chatgptassist.ui.setting.language

data class LanguageItem(
    val order: Int,
    val name: String,
    var selected: Boolean,
)
