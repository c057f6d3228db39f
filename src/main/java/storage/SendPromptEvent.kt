package storage

/** Event: a prompt to put in the chat's input and send (an example card). */
data class SendPromptEvent(val text: String)
