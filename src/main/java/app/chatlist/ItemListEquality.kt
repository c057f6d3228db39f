/*
 * Decides whether two row lists are equal, checking the first rows first.
 */
package app.chatlist

import app.chat.messages.QueryParams

class ItemListEquality : (List<QueryParams>, List<QueryParams>) -> Boolean {
    override fun invoke(old: List<QueryParams>, new: List<QueryParams>): Boolean {
        // Two empty lists pass this check, because both sides give null.
        if (old.firstOrNull()?.offset != new.firstOrNull()?.offset) return false
        if (old.firstOrNull()?.expiresAt != new.firstOrNull()?.expiresAt) return false
        if (old.size != new.size) return false
        // The full list comparison makes the final decision.
        if (old != new) return false
        return true
    }
}
