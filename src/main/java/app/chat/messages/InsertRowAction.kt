/*
 * Queues an UpdateTask on the repository's database through HandlerFactory, and the class below
 * stores the values and forwards them by position.
 */
package app.chat.messages

import app.util.HandlerFactory

suspend fun ChatMessageRepository.insertRowAction(
    rowId: Long,
    tableName: String,
    timestamp: Long,
    count: Int,
    flags: Int,
    sql: String
) {
    // Nothing is queued when no database is attached.
    val db = database ?: return
    HandlerFactory.execute(
        executor = db.database,
        task = UpdateTask(db, tableName, timestamp, count, flags, sql, rowId)
    )
}

/** Writes the answer into row [threadId]: its text, time, kind, status and image file. */
class InsertRowAction(
    val data: ChatMessageRepository,
    val threadId: Long,
    val prompt: String,
    val time: Long,
    val modeChatBattle: Int,
    val currentImageCount: Int,
    val nameFile: String,
    val completion: Any? = null
) {
    /**
     * Arguments map by position: threadId to rowId, prompt to tableName, time to timestamp,
     * modeChatBattle to count, currentImageCount to flags and nameFile to sql, while completion is
     * not passed on.
     */
    suspend operator fun invoke() = data.insertRowAction(threadId, prompt, time, modeChatBattle, currentImageCount, nameFile)
}
