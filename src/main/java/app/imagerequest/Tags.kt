/*
 * Wraps a string-to-string map. EMPTY is a shared instance with no entries.
 */
package app.imagerequest

internal data class Tags(val tags: Map<String, String>) {

    companion object {
        @JvmField val EMPTY = Tags(emptyMap());
    }

}
