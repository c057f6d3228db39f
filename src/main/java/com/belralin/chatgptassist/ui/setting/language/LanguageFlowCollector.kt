/*
 * Suspends while feeding the view model's languageFlow into a ChatCollector for the activity.
 */
package com.belralin.chatgptassist.ui.setting.language

import app.chat.flow.ChatCollector

class LanguageFlowCollector(private val activity: LanguageActivity) {
    suspend fun collectLanguage() {
        activity.mViewModel.languageFlow.collect(ChatCollector(activity, 17))
    }
}
