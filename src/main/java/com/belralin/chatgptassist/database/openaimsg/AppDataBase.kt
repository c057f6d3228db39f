/*
 * Declares the message database at schema version 5, built from a given list of SQL statements,
 * with one shared instance slot and a message DAO.
 */
package com.belralin.chatgptassist.database.openaimsg

import android.content.Context
import app.chat.messages.PreparedStatementCache
import app.database.observer.RoomDatabase

abstract class AppDataBase(context: Context, name: String?, schema: List<String>) :
    RoomDatabase(context, name, 5, schema) {
    abstract fun getMessageDao(): PreparedStatementCache

    companion object {
        @JvmStatic
        var instance: AppDataBase? = null
    }
}
