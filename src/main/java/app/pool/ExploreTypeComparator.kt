package app.pool

import com.belralin.chatgptassist.ui.explore.data.ExploreType

/** Orders the explore types as their tabs stand: by position. */
class ExploreTypeComparator : Comparator<ExploreType> {
    override fun compare(a: ExploreType, b: ExploreType) = a.position.compareTo(b.position)
}
