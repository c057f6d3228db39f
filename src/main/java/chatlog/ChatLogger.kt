package chatlog

import com.belralin.chatgptassist.retrofit.dataClass.ChatMessage
import com.belralin.chatgptassist.retrofit.dataClass.ChatRole

/**
 * The context of the open conversation: the robot's prompt and the messages so far, each with its
 * length. A request carries the newest messages that fit a length and a count.
 */
object ChatLogger {
    /** True while the open conversation is new (its seeded rows go when nothing is sent). */
    var enabled = false
    var firstMessagePending = true
    var prompt: String? = null
    var chatId = 0
    val messages = ArrayList<ChatMessage>()
    val messageLengths = ArrayList<Int>()
    var totalLength = 0

    fun reset() {
        prompt = null
        firstMessagePending = true
        clearContext()
    }

    /** Starts the context of conversation [chatId] with the robot's [prompt]. */
    fun logWithCount(prompt: String?, chatId: Int) {
        this.prompt = prompt
        this.chatId = chatId
    }

    fun addMessage(text: String) = add(ChatRole.User, text)

    /** A user message read back from the conversation's history. */
    fun logSkipped(text: String) = add(ChatRole.User, text)

    /** An assistant message: the greeting or one read back from the history. */
    fun logText(text: String) = add(ChatRole.Assistant, text)

    fun logResponse(text: String) = add(ChatRole.Assistant, text)

    private fun add(role: ChatRole, text: String) {
        messages.add(ChatMessage(role, text))
        messageLengths.add(text.length)
        totalLength += text.length
    }

    /** Drops the newest message (one the server refused). */
    fun flush() {
        if (messages.isEmpty()) return
        messages.removeAt(messages.lastIndex)
        totalLength -= messageLengths.removeAt(messageLengths.lastIndex)
    }

    fun clearContext() {
        messages.clear()
        messageLengths.clear()
        totalLength = 0
    }

    /**
     * The prompt, then the newest messages, at most [expectMax] of them and at most [maxChars]
     * characters together; the newest message always goes.
     */
    fun buildHistory(maxChars: Int, expectMax: Int): List<ChatMessage> {
        var count = 0
        var length = 0
        while (count < messages.size && count < expectMax) {
            val next = messageLengths[messages.size - 1 - count]
            if (count > 0 && length + next > maxChars) break
            length += next
            count++
        }
        val history = ArrayList<ChatMessage>()
        prompt?.takeIf { it.isNotEmpty() }?.let { history.add(ChatMessage(ChatRole.System, it)) }
        history.addAll(messages.subList(messages.size - count, messages.size))
        return history
    }
}
