/*
 * Turns a LocaleSet into an Android LocaleList, keeping entry order, and either sets it on a
 * receiver or wraps it in a LocaleSpan.
 */
package app.compose.text

import android.os.LocaleList
import android.text.style.LocaleSpan
import java.util.Locale
import locale.LocaleEntry
import locale.LocaleSet
import typography.TextReceiver

object LocaleSpanHelper {

  fun setTextLocales(receiver: TextReceiver, localeList: LocaleSet) {
    // Each entry's platformLocale is cast to Locale, so any other type throws ClassCastException.
    val androidLocales =
      (localeList.locales as List<LocaleEntry>)
        .map { it
          .holder
          .platformLocale as Locale
        }
    receiver.setTextLocales(LocaleList(*androidLocales.toTypedArray()))
  }

  fun createLocaleSpan(localeList: LocaleSet):
    Any {
    val androidLocales =
      (localeList.locales as List<LocaleEntry>)
        .map { it
          .holder
          .platformLocale as Locale
        }
    return LocaleSpan(LocaleList(*androidLocales.toTypedArray()))
  }
}
