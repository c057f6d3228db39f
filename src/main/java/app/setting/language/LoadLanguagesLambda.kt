/*
 * Rebuilds the view model's language list from eight localized names, marks each entry whose
 * language type equals the initial language as selected, sorts the list, and emits copies of the
 * items as one event.
 */
package app.setting.language

import app.coroutine2.AppContextHolder
import app.pool.ExploreTypeComparator
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.language.LanguageItem
import com.belralin.chatgptassist.ui.setting.language.viewmodel.LanguageSettingViewModel

class LoadLanguagesLambda(
    private val viewModel: LanguageSettingViewModel
)  {

    suspend operator fun invoke() {

        viewModel.languages.clear()
        val languageNames = listOf(
            AppContextHolder.getString(R.string.English),
            AppContextHolder.getString(R.string.Français),
            AppContextHolder.getString(R.string.Español),
            AppContextHolder.getString(R.string.Deutsch),
            AppContextHolder.getString(R.string.日本語),
            AppContextHolder.getString(R.string.Português),
            AppContextHolder.getString(R.string.Indonesia),
            AppContextHolder.getString(R.string.العربية)
        )

        // The initial language gets index 0, the others are numbered from 2 on
        var i  = 1
        // Because ++i increments before use, an initial language at the third name gives indices
        // 2, 3, 0, 4, 5, 6, 7, 8; every name that matches the initial language gets 0.
        for(language in languageNames) {
            viewModel.languages.add(
                LanguageItem(
                    if(HandlerFactory.languageTypeFor(language) != viewModel.initialLanguage) ++i else 0,
                    language,
                    HandlerFactory.languageTypeFor(language) == viewModel.initialLanguage
                )
            )
        }

        // Sorting is skipped when the list has one entry or none.
        if(viewModel.languages.size > 1) {
            viewModel.languages.sortWith(ExploreTypeComparator(6))
        }

        val languages = viewModel.languages.map{it.copy()}
        // The emitted list is built from the copies, not from the view model's own list.
        viewModel.events.emit(languages)
    }

}
