package app.util

import android.widget.Toast
import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.LanguageType

/** Short messages to the user, shown as toasts; the language a language list entry names. */
object HandlerFactory {
    @JvmStatic
    fun show(message: String) {
        Toast.makeText(AppContextHolder.currentApplication(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String) = show(message)

    /** The language whose name (as the language list shows it) is [name]; English for any other. */
    @JvmStatic
    fun languageTypeFor(name: String): LanguageType = when (name) {
        AppContextHolder.getString(R.string.Français) -> LanguageType.FR
        AppContextHolder.getString(R.string.Español) -> LanguageType.ES
        AppContextHolder.getString(R.string.Deutsch) -> LanguageType.DE
        AppContextHolder.getString(R.string.日本語) -> LanguageType.JA
        AppContextHolder.getString(R.string.Português) -> LanguageType.PT
        AppContextHolder.getString(R.string.Indonesia) -> LanguageType.IN
        AppContextHolder.getString(R.string.العربية) -> LanguageType.AR
        else -> LanguageType.EN
    }
}
