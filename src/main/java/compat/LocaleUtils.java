/*
 * Returns the language tag of the first locale in the adjusted default LocaleList, or null when
 * that list is empty.
 */
package compat;

import android.os.LocaleList;

public abstract class LocaleUtils {
    public static String getDefaultLanguageTag() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        if (locales.size() > 0) {
            return locales.get(0).toLanguageTag();
        }
        return null;
    }
}
