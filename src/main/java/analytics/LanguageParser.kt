/*
 * Maps a language code string, ignoring case, to a LanguageType, and falls back to EN for anything
 * it does not recognize.
 */
package analytics

import strings.StringDecoder
import com.belralin.chatgptassist.util.LanguageType
import java.util.Locale

fun parseLanguage(language: String): LanguageType {
    // Uppercasing with Locale.ROOT keeps the comparison the same under locales with special casing
    // rules; branches are checked in order, and the first decoded code that matches wins.
    return when (language.uppercase(Locale.ROOT)) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.EN
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.FR
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.ES
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.AR
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.JA
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.DE
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.PT
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> LanguageType.IN
        else -> LanguageType.EN
    }
}
