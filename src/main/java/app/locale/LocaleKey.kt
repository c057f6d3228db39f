/*
 * Wraps a LocaleWrapper so that equality, hashing and text all use the locale's BCP 47 language
 * tag. Two keys holding different Locale objects with the same tag, such as en-US, compare equal
 * and hash alike.
 */
package app.locale

import app.misc.LocaleWrapper
import java.util.Locale

class LocaleKey(val holder: LocaleWrapper) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is LocaleKey) {
            if (this === other) return true
            return (holder.locale as Locale).toLanguageTag() == (other.holder.locale as Locale).toLanguageTag()
        } else return false
    }

    override fun hashCode(): Int {
        return (holder.locale as Locale).toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return (holder.locale as Locale).toLanguageTag()
    }
}
