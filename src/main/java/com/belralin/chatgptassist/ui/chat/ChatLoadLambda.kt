/*
 * Clears chat data by calling deleteAll on the view model's repository, then queues a DeleteTask
 * stamped with the current time on the history database.
 */
package com.belralin.chatgptassist.ui.chat

import data.ChatHistoryDao
import app.chat.messages.DeleteTask
import data.Repository
import app.util.HandlerFactory

suspend fun ChatLoadLambda(model: ChatViewModel): Unit? {
  model.apiService?.deleteAll()
  // Returns null when there is no repository, but Unit when the repository has no database.
  val chatApiService: Repository = model.apiService ?: return null
  val chatHistoryDao: ChatHistoryDao = chatApiService.database ?: return Unit
  HandlerFactory.execute(chatHistoryDao.database, DeleteTask(chatHistoryDao, System.currentTimeMillis()))
  return Unit
}
