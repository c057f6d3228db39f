/*
 * Inserts one message by passing the constructor values to an InsertTask on HandlerFactory; it
 * returns Unit once that finishes, or null when there is no DAO.
 */
package app.chat.messages

import app.util.HandlerFactory

class SaveMessageLambda(
    private val repository: ChatMessageRepository,
    private val updatedAt: Long,
    private val msgText: String,
    private val messageType: Long,
    private val createdOn: Int,
    private val chatId: Int,
) {
    suspend operator fun invoke(): Unit? {
        val dao = repository.database ?: return null
        HandlerFactory.execute(
            dao.database,
            InsertTask(dao, msgText, messageType, createdOn, chatId, updatedAt)
        )
        return Unit
    }
}
