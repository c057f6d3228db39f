/*
 * Holds the prompt examples for the tips pages and maps category titles to tab indices. Two state
 * flows of category-to-examples maps, examples and pendingExamples, are combined in init, so any
 * change to either republishes one flattened list into exampleList. The companion functions
 * convert between a tab index and a category title for two root branches and are kept as inverses
 * of each other.
 */
package com.belralin.chatgptassist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import app.example.loader.delayExamples
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import strings.StringDecoder
import util.getString

class GetMoreExampleViewModel : ViewModel() {
    val pendingExamples = MutableStateFlow<Map<PromptCategory, List<List<String>>>>(HashMap())
    val examplesByLanguage = MutableStateFlow<Map<PromptCategory, List<List<String>>>>(HashMap())
    /**
     * Because this is the same object as examplesByLanguage, a write through either name updates
     * both and is seen by the combine in init.
     */
    val examples: MutableStateFlow<Map<PromptCategory, List<List<String>>>> = examplesByLanguage

    /** The tips loaded, of every type, as the tips pages show them. */
    val exampleList = MutableLiveData<List<List<String>>>()

    val loading = MutableLiveData(false)
    val count = MutableLiveData(0)
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent Result.
     */
    val events = MutableSharedFlow<Result<HashMap<PromptCategory, List<List<String>>>>>(replay = 1)

    init {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { delayExamples() }
        viewModelScope.launch {
            // StateFlows always hold a value, so this emits at once, first an empty list. On a
            // shared key the pendingExamples entry wins because it is the right operand of +.
            // Example: {A:[x]} and {A:[y], B:[z]} give [y, z]. viewModelScope runs on the main
            // dispatcher, which lets collect set exampleList.value directly.
            examples.combine(pendingExamples) { translated, main -> (translated + main).values.flatten() }
                .collect { exampleList.value = it }
        }
    }

    /**
     * The first branch whose decoded string equals type wins. Any unmatched string falls back to
     * OtherPromptCategory, the same result as the fourth branch.
     */
    fun parseType(type: String): PromptCategory {
        return when (type) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> RolePlayingCategory.INSTANCE
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> GameCategory.INSTANCE
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LifeBasicCategory.INSTANCE
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> OtherPromptCategory.INSTANCE
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StudyCategory.INSTANCE
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> DocumentReportCategory.INSTANCE
            else -> OtherPromptCategory.INSTANCE
        }
    }

    companion object {

        @JvmStatic
        fun optionIndex(rootBranch: Int, label: String): Int {
            // The label is compared by exact equality with titleRes.getString(). A label that
            // matches no title, or any rootBranch other than 0 or 1, gives index 0.
            return when (rootBranch) {
                0 -> when (label) {
                    RolePlayingAltCategory.INSTANCE.titleRes.getString() -> 0

                    GameExtraCategory.INSTANCE.titleRes.getString() -> 1

                    else -> 0
                }


                1 -> when (label) {
                    LifeCategory.INSTANCE.titleRes.getString() -> 0

                    StudyAltCategory.INSTANCE.titleRes.getString() -> 1

                    OtherCategory.INSTANCE.titleRes.getString() -> 2

                    DocumentAltCategory.INSTANCE.titleRes.getString() -> 3

                    else -> 0
                }

                else -> 0
            }
        }

        @JvmStatic
        fun labelFor(typeIndex: Int, rootBranch: Int): String {
            // This is the inverse of optionIndex. Example: labelFor(2, 1) returns the
            // OtherCategory title, and optionIndex(1, that title) returns 2. An out-of-range index
            // gets a default title, which maps back to 0 in branch 0 and to 2 in branch 1.
            return when (rootBranch) {
                0 -> when (typeIndex) {
                    0 -> RolePlayingAltCategory.INSTANCE.titleRes.getString()

                    1 -> GameExtraCategory.INSTANCE.titleRes.getString()

                    else -> RolePlayingAltCategory.INSTANCE.titleRes.getString()
                }

                1 -> when (typeIndex) {
                    0 -> LifeCategory.INSTANCE.titleRes.getString()

                    1 -> StudyAltCategory.INSTANCE.titleRes.getString()

                    2 -> OtherCategory.INSTANCE.titleRes.getString()

                    3 -> DocumentAltCategory.INSTANCE.titleRes.getString()

                    else -> OtherCategory.INSTANCE.titleRes.getString()
                }

                else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
