/*
 * Selects the language item whose name equals the given string, clears the others, stores the
 * matching language type and emits copies of the items.
 */
package app.setting.language

import app.util.HandlerFactory
import com.belralin.chatgptassist.ui.setting.language.LanguageItem
import com.belralin.chatgptassist.ui.setting.language.viewmodel.LanguageSettingViewModel

class SelectLanguageLambda(
    private val viewModel: LanguageSettingViewModel,
    private val languageCode: String
) {

    suspend operator fun invoke() {

        // If no name matches, every item ends up unselected, yet selectedLanguage is still set
        // from the string.
        for (lang in viewModel.languages) {
            if (lang.name == languageCode) {
                lang.selected = true
            } else {
                lang.selected = false
            }
        }

        val languages = viewModel.languages.map{ it.copy() }

        viewModel.selectedLanguage = HandlerFactory.languageTypeFor(languageCode)
        viewModel.events.emit(languages)
    }

}
