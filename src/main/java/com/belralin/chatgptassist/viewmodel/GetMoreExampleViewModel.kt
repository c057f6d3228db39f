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
import app.example.loader.ExampleDelayContinuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import strings.StringDecoder
import util.getString

class GetMoreExampleViewModel : ViewModel() {
    val pendingExamples = MutableStateFlow<Map<String, List<NetExample>>>(HashMap())
    val examplesByLanguage = MutableStateFlow<Map<String, List<Example>>>(HashMap())
    val examples: MutableStateFlow<Map<String, List<Example>>> = examplesByLanguage

    val loading = MutableLiveData(false)
    val count = MutableLiveData(0)
    val events = MutableSharedFlow<Int>(replay = 1)

    init {
        viewModelScope.launch(block = ExampleDelayContinuation(this@GetMoreExampleViewModel, null))
    }

    fun parseType(type: String): PromptCategory {
        return when (type) {
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> RolePlayingCategory
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> GameCategory
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> LifeBasicCategory
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> OtherPromptCategory
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> StudyCategory
            StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf()) -> DocumentReportCategory
            else -> OtherPromptCategory
        }
    }

    companion object {

        @JvmStatic
        fun optionIndex(rootBranch: Int, label: String): Int {
            return when (rootBranch) {
                0 -> when (label) {
                    RolePlayingAltCategory.titleRes.getString() -> 0

                    GameExtraCategory.titleRes.getString() -> 1

                    else -> 0
                }


                1 -> when (label) {
                    LifeCategory.titleRes.getString() -> 0

                    StudyAltCategory.titleRes.getString() -> 1

                    OtherCategory.titleRes.getString() -> 2

                    DocumentAltCategory.titleRes.getString() -> 3

                    else -> 0
                }

                else -> 0
            }
        }

        @JvmStatic
        fun labelFor(typeIndex: Int, rootBranch: Int): String {
            return when (rootBranch) {
                0 -> when (typeIndex) {
                    0 -> RolePlayingAltCategory.titleRes.getString()

                    1 -> GameExtraCategory.titleRes.getString()

                    else -> RolePlayingAltCategory.titleRes.getString()
                }

                1 -> when (typeIndex) {
                    0 -> LifeCategory.titleRes.getString()

                    1 -> StudyAltCategory.titleRes.getString()

                    2 -> OtherCategory.titleRes.getString()

                    3 -> DocumentAltCategory.titleRes.getString()

                    else -> OtherCategory.titleRes.getString()
                }

                else -> StringDecoder.decode(base64 = byteArrayOf(), xorKey = byteArrayOf())
            }
        }
    }
}
