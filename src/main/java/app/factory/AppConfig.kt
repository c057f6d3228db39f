/*
 * Supplies the app's database through a builder: databaseBuilder hands the context and name to a
 * DatabaseBuilder whose setup calls return that same builder so they can chain, and build then
 * creates an AppDataBase_Impl from the stored name.
 */
package app.factory

import android.content.Context
import app.chat.messages.SchemaMigration
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl

object AppConfig {
    fun databaseBuilder(context: Context, dbClass: Class<AppDataBase>, name: String) = DatabaseBuilder(context, name)

    /** Builds the app's database; a hidden (empty) name keeps it in memory. */
    class DatabaseBuilder(private val context: Context, private val name: String) {
        val migrations = ArrayList<SchemaMigration>()

        // Each call appends to the list, so repeated calls accumulate rather than replace.
        fun setColumnTypes(vararg types: SchemaMigration) = apply { migrations.addAll(types) }

        fun allowMainThreadQueries() = this

        fun build(): AppDataBase = AppDataBase_Impl(context, name.ifEmpty { null })
    }
}
