package storage

/** Event: retry the answer to the message at [position] (the error bubble's retry button). */
data class ChatHistoryData(val label: String, val position: Int)
