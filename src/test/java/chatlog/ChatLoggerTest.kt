/*
 * Checks that ChatLogger.buildHistory returns the system prompt, then the newest messages in
 * order. It stops at the first older message that would go over the character budget or the count.
 * The newest message is kept even when it alone is longer than the budget, and the prompt's length
 * is not counted against the budget.
 */
package chatlog

import com.belralin.chatgptassist.retrofit.dataClass.ChatRole
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatLoggerTest {
    @Test
    fun historyIsThePromptAndTheNewestMessagesThatFitLengthAndCount() {
        // ChatLogger keeps its log in shared state, so the test starts from an empty one.
        ChatLogger.reset()
        ChatLogger.logWithCount("Be kind", 3)
        ChatLogger.logText("Hello")          // 5
        ChatLogger.addMessage("12345678")    // 8
        ChatLogger.logResponse("abc")        // 3
        ChatLogger.addMessage("refused")     // 7
        ChatLogger.flush()
        ChatLogger.addMessage("xy")          // 2

        fun texts(maxChars: Int, expectMax: Int) = ChatLogger.buildHistory(maxChars, expectMax).map { it.content }
        // The messages come to 2 + 3 + 8 = 13, which fits a budget of exactly 13. With 12, adding
        // the 8 goes over, so the older messages are dropped.
        assertEquals(listOf("Be kind", "12345678", "abc", "xy"), texts(13, 30))
        assertEquals(listOf("Be kind", "abc", "xy"), texts(12, 30))
        // With a count of 1, only the newest message follows the prompt.
        assertEquals(listOf("Be kind", "xy"), texts(100, 1))
        // "xy" is 2 characters, more than the budget of 1, yet it is still returned.
        assertEquals(listOf("Be kind", "xy"), texts(1, 30))
        assertEquals(ChatRole.System, ChatLogger.buildHistory(100, 30)[0].role)
        assertEquals(18, ChatLogger.totalLength)
    }
}
