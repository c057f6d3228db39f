package app.pool

import com.belralin.chatgptassist.ui.explore.data.ExploreType
import com.belralin.chatgptassist.ui.setting.language.LanguageItem

/** Orders list items: [kind] 6, languages by their order; else explore types as their tabs stand, by position. */
class ExploreTypeComparator(val kind: Int = 0) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        6 -> (a as LanguageItem).order.compareTo((b as LanguageItem).order)
        else -> (a as ExploreType).position.compareTo((b as ExploreType).position)
    }
}
