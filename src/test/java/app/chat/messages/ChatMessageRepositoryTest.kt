/*
 * Runs ChatMessageRepository against a new database for each test. It inserts rows with runOnIo,
 * reads a conversation through the PagingSource from createQuery, and updates a row with
 * SaveMessageLambda. It then checks lookups, deletes a row and confirms another conversation is
 * untouched. A PagingSource is single-use, so after each change the test builds a new one.
 */
package app.chat.messages

import androidx.paging.PagingSource
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatMessageRepositoryTest {
    @Before
    fun freshDatabase() {
        // Clearing the singleton makes AppDataBase build a new database, so rows from an earlier
        // test do not leak in.
        AppDataBase.instance = null
    }

    /**
     * Loads one refresh page of at most 60 rows with no start key. The cast fails if the load
     * returns anything but a Page.
     */
    private fun PagingSource<Int, QueryParams>.rows() = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page).data
    }

    @Test
    fun rowsAreStoredUpdatedPagedByConversationAndDeleted() = runBlocking {
        val repository = ChatMessageRepository()
        // runOnIo returns the new row's id, which later calls compare against cachedHash and pass
        // to findMessage.
        val question = repository.runOnIo(QueryParams("hi", 1L, 3, 0, 7, 1, 0, 200))!!
        val answer = repository.runOnIo(QueryParams("", 2L, 2, 0, 7, 1))!!
        repository.runOnIo(QueryParams("other chat", 3L, 3, 0, 8, 1))
        val source = repository.createQuery(7)
        // Only conversation 7 comes back, in insertion order. The row for conversation 8 is left
        // out.
        assertEquals(listOf("hi", ""), source.rows().map { it.key })

        // The lambda is invoked directly. It writes the new text and values into the answer row of
        // conversation 7.
        SaveMessageLambda(repository, answer, "Hello there", 5L, 2, 7)()
        // The update invalidates the PagingSource that is already open, so the next line asks for
        // a new one.
        assertTrue(source.invalid)
        val rows = repository.createQuery(7).rows()
        assertEquals(listOf(question.toInt(), answer.toInt()), rows.map { it.cachedHash })
        assertEquals(QueryParams("Hello there", 5L, 2, 0, 7, 1), rows[1])
        assertEquals(2, repository.queryIntById(7))
        // With a limit of 1, recentMessages returns only the newest row of the conversation.
        assertEquals(listOf("Hello there"), repository.recentMessages(7, 1)!!.map { it.key })

        repository.deleteById(question.toInt())
        assertNull(repository.findMessage(question.toInt()))
        assertEquals("Hello there", repository.findMessage(answer.toInt())!!.key)
        // Deleting a row in conversation 7 leaves conversation 8's row in place.
        assertFalse(repository.createQuery(8).rows().isEmpty())
    }
}
