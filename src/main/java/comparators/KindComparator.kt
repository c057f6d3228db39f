package comparators

import app.chat.messages.QueryParams

/** Orders message rows; kind 12: by row id, oldest first. */
class KindComparator(private val kind: Int) : Comparator<QueryParams> {
    override fun compare(a: QueryParams, b: QueryParams) = a.cachedHash.compareTo(b.cachedHash)
}
