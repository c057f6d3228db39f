package com.belralin.chatgptassist.util

import java.util.Locale

/** The languages the app offers, with the locale each applies. */
enum class LanguageType(val locale: Locale) {
    EN(Locale.ENGLISH),
    FR(Locale.FRENCH),
    ES(Locale("es")),
    AR(Locale("ar")),
    JA(Locale.JAPANESE),
    DE(Locale.GERMAN),
    PT(Locale("pt")),
    IN(Locale("in"));

    companion object {
        /** The language a stored setting names; English for any other. */
        @JvmStatic
        fun parseLanguage(language: String): LanguageType = analytics.parseLanguage(language)

        @JvmStatic
        fun fromCode(code: String): LanguageType = parseLanguage(code)
    }
}
