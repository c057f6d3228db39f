/*
 * Builds, once and in declaration order, a helper and a set of statement factories that all target
 * the same database, each chosen by a number. Repository lambdas acquire a statement from fields
 * such as selectStatement, existsStatement or countStatement2, bind and execute it, then release
 * it back to the same field.
 */
package app.chat.messages

import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import statements.HelperFactory
import statements.StatementFactory

class PreparedStatementCache(@JvmField val database: AppDataBase_Impl) {

    @JvmField val helper = HelperFactory(database, 7)

    @JvmField val findStatement = StatementFactory(database, 13)

    /**
     * Because this block sits between field initializers, it runs after findStatement is built and
     * before insertOrReplaceStatement.
     */
    init {
        // Created but not kept.
        StatementFactory(database, 11)
    }

    @JvmField val insertOrReplaceStatement = StatementFactory(database, 12)
    @JvmField val upsertStatement = StatementFactory(database, 14)
    @JvmField val truncateStatement = StatementFactory(database, 15)
    @JvmField val deleteStatement = StatementFactory(database, 16)
    @JvmField val updateStatement = StatementFactory(database, 17)
    @JvmField val selectStatement = StatementFactory(database, 18)
    @JvmField val countStatement2 = StatementFactory(database, 19)
    @JvmField val clearStatement = StatementFactory(database, 20)
    @JvmField val existsStatement = StatementFactory(database, 21)
    @JvmField val lastRowStatement = StatementFactory(database, 22)
}
