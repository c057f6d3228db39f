package storage

/** Event: retry the answer to the message at [position] (the error bubble's retry button). */
data class RetryAnswerEvent(val label: String, val position: Int)
