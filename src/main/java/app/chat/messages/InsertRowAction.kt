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
    val db = database ?: return
    HandlerFactory.execute(
        executor = db.database,
        task = UpdateTask(db, tableName, timestamp, count, flags, sql, rowId)
    )
}
