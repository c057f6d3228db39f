/*
 * Holds one chat list entry, with a mutable selection state.
 */
package app.chatlist

data class ChatItem(val id: Int, val title: String, val timestamp: Long, var selectionState:Int, val type:Int)
