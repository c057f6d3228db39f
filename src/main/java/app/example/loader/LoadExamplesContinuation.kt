/*
 * Handles one load result of prompt examples for the view model. On failure it shows a
 * load-failure message and logs the exception. On success it sorts each category's prompt lists
 * into two new maps: four prompt categories go to a main category found by matching resolved title
 * strings, and the game and role-playing categories go to their alternate categories. The first
 * map is stored in pendingExamples, the second is emitted on examplesByLanguage, and loading is
 * cleared only after both are published.
 */
package app.example.loader

import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import app.example.handlers.DocumentAltCategory
import app.example.handlers.DocumentReportCategory
import app.example.handlers.GameCategory
import app.example.handlers.GameExtraCategory
import app.example.handlers.LifeBasicCategory
import app.example.handlers.LifeCategory
import app.example.handlers.OtherCategory
import app.example.handlers.OtherPromptCategory
import app.example.handlers.PromptCategory
import app.example.handlers.RolePlayingAltCategory
import app.example.handlers.RolePlayingCategory
import app.example.handlers.StudyAltCategory
import app.example.handlers.StudyCategory
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import strings.StringDecoder

suspend fun GetMoreExampleViewModel.loadExamples(
    result: Result<HashMap<PromptCategory, List<List<String>>>>
) {
    result.onFailure {
        HandlerFactory.show(
            AppContextHolder.getString(R.string.Failed_to_load_prompt)
        )
        AnalyticsLogger.logCaughtException(
            CatchExceptionType.EXCEPTION,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result.exceptionOrNull()?.let { }
        )
    }.onSuccess {

        // Fresh maps are built for each result, so a category missing from this result is dropped
        // rather than kept from an earlier load.
        val mainExamplesMap =
            HashMap<PromptCategory, List<List<String>>>()
        val translateExamplesMap =
            HashMap<PromptCategory, List<List<String>>>()

        it.forEach { entry: Map.Entry<PromptCategory, List<List<String>>> ->
            val prompts: List<List<String>> =
                entry.value.map { it.toList() }
            // There is no else branch, so any key not listed below, including the main and
            // alternate categories themselves, is skipped.
            when (entry.key) {
                LifeBasicCategory.INSTANCE,
                DocumentReportCategory.INSTANCE,
                OtherPromptCategory.INSTANCE,
                StudyCategory.INSTANCE -> {
                    // Match the prompt category to the main category with the same title.
                    val categoryTitle = AppContextHolder.getString(entry.key.titleRes)
                    // Matching compares resolved strings, so it depends on two resource ids giving
                    // the same text in the current locale. For example, if StudyCategory's title
                    // reads the same as StudyAltCategory's, its lists go under StudyAltCategory.
                    // The first match wins, and any unmatched title falls back to OtherCategory.
                    val realMainCategory: PromptCategory = when {
                        categoryTitle == AppContextHolder.getString(LifeCategory.INSTANCE.titleRes)
                                -> LifeCategory.INSTANCE

                        categoryTitle == AppContextHolder.getString(DocumentAltCategory.INSTANCE.titleRes)
                                -> DocumentAltCategory.INSTANCE

                        categoryTitle == AppContextHolder.getString(OtherCategory.INSTANCE.titleRes)
                                -> OtherCategory.INSTANCE

                        categoryTitle == AppContextHolder.getString(StudyAltCategory.INSTANCE.titleRes)
                                -> StudyAltCategory.INSTANCE

                        else -> OtherCategory.INSTANCE
                    }
                    // If two prompt categories resolve to the same main category, the one iterated
                    // later overwrites the earlier one, and HashMap iteration order is not fixed.
                    mainExamplesMap[realMainCategory] = prompts
                }

                GameCategory.INSTANCE -> {
                    translateExamplesMap[GameExtraCategory.INSTANCE] = prompts
                }

                RolePlayingCategory.INSTANCE -> {
                    translateExamplesMap[RolePlayingAltCategory.INSTANCE] = prompts
                }
            }
        }
        pendingExamples.value = mainExamplesMap
        examplesByLanguage.emit(translateExamplesMap)
        // Set only after emit returns.
        loading.value = false
    }
}
