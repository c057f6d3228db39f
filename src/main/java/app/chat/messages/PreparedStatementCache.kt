package app.chat.messages

import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import statements.HelperFactory
import statements.StatementFactory

class PreparedStatementCache(val database: AppDataBase_Impl) {

    val countStatement = HelperFactory(database, 7)

    init {
        // Created but not kept.
        SqlStatement(database)
    }

    val findStatement = StatementFactory(database, 13)

    init {
        // Created but not kept.
        StatementFactory(database, 11)
    }

    val insertOrReplaceStatement = StatementFactory(database, 12)
    val upsertStatement = StatementFactory(database, 14)
    val truncateStatement = StatementFactory(database, 15)
    val deleteStatement = StatementFactory(database, 16)
    val updateStatement = StatementFactory(database, 17)
    val selectStatement = StatementFactory(database, 18)
    val countStatement2 = StatementFactory(database, 19)
    val clearStatement = StatementFactory(database, 20)
    val existsStatement = StatementFactory(database, 21)
    val lastRowStatement = StatementFactory(database, 22)
}
