package com.belralin.chatgptassist.ui.setting.language.viewmodel

import androidx.lifecycle.ViewModel
import com.belralin.chatgptassist.util.LanguageType
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.ui.setting.language.LanguageItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LanguageSettingViewModel : ViewModel() {
    init {
        // 延迟初始化绑定到当前 ViewModel，结果不被读取
        lazy { this }
    }

    // 初始语言（来自 MMKV 中保存的设置）
    val initialLanguage: LanguageType = run {
        val settingLanguage = MyMMKV.getSettingLanguage()
        LanguageType.fromCode(settingLanguage)
    }

    // 当前选中的语言（初始与 initialLanguage 一致）
    var selectedLanguage: LanguageType = initialLanguage

    // 语言列表
    val languages = ArrayList<LanguageItem>()

    val events = MutableSharedFlow<Any>()

    /** The language list each time it changes. */
    val languageFlow: SharedFlow<Any> get() = events

    /** Whether a chosen language is being applied. */
    var isLanguageChanging = false

    var initialized = true
}
