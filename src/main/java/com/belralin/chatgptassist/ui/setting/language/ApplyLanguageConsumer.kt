/*
 * Applies the chosen locale app-wide only when the earlier context-language update reports true,
 * then stores the current application in AppContextHolder.
 */
package com.belralin.chatgptassist.ui.setting.language

import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.util.LanguageType

class ApplyLanguageConsumer(private val languageType: LanguageType): Utils.Consumer<Boolean> {
    override fun accept(`object`: Boolean) {
        if (`object`) {
            LanguageUtils.applyLanguage(languageType.locale, true)
            AppContextHolder.app = Utils.getApp()
        }
    }
}
