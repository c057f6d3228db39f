package storage

/** Event: send a failed user message again; [error] is its text, [page] its row id. */
data class ResendMessageEvent(val error: String, val page: Int)
