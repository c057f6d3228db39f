package app.database.observer

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's database: one SQLite file (in memory when it has no name) created from [schema].
 * Tells its observers after each write transaction that committed.
 */
open class RoomDatabase(context: Context, name: String?, version: Int, private val schema: List<String>) {
    private val helper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) = schema.forEach(db::execSQL)

        // The migrations' SQL is hidden: no upgrade step is known.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
    val db: SQLiteDatabase get() = helper.writableDatabase
    val observers = CopyOnWriteArrayList<() -> Unit>()
    private val committed = ThreadLocal<Boolean>()

    fun assertNotSuspendingTransaction() = Unit

    fun beginTransaction() {
        committed.set(false)
        db.beginTransaction()
    }

    fun setTransactionSuccessful() {
        committed.set(true)
        db.setTransactionSuccessful()
    }

    fun endTransaction() {
        db.endTransaction()
        if (!db.inTransaction() && committed.get() == true) observers.forEach { it() }
    }

    fun compileStatement(sql: String) = db.compileStatement(sql)

    /** Runs [query] with its arguments bound by type. */
    fun query(query: PreparedQuery): Cursor = db.rawQueryWithFactory({ _, driver, table, program ->
        query.args.forEachIndexed { i, v ->
            when (v) {
                is Long -> program.bindLong(i + 1, v)
                is String -> program.bindString(i + 1, v)
                else -> program.bindNull(i + 1)
            }
        }
        SQLiteCursor(driver, table, program)
    }, query.sql, null, "")
}
