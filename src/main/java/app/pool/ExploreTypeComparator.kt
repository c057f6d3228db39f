package app.pool

import com.belralin.chatgptassist.ui.setting.language.LanguageItem

/** Orders list items; [kind] 6: languages by their order. */
class ExploreTypeComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = (a as LanguageItem).order.compareTo((b as LanguageItem).order)
}
