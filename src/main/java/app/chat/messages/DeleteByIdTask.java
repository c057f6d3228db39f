/*
 * Runs the statement held in the PreparedStatementCache's truncateStatement slot, with the int id
 * bound to parameter 1, inside one transaction, and returns Unit.INSTANCE.
 */
package app.chat.messages;

import app.database.observer.RoomDatabase;
import app.database.statement.StatementBinder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask implements Callable {
   public final int id;
   public final PreparedStatementCache database;

   public DeleteByIdTask(PreparedStatementCache database, int id) {
      this.database = database;
      this.id = id;
   }

   @Override
   public final Object call() {
      StatementBinder statement = this.database.truncateStatement.acquire();
      statement.bindLong(1, id);
      Unit result;

      try {
         RoomDatabase instance = this.database.database;
         instance.beginTransaction();

         try {
            statement.execute();
            // Reached only when execute returns normally, so an exception leaves the transaction
            // unmarked when endTransaction runs.
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            this.database.database.endTransaction();
         }
      } finally {
         // The outer finally returns the statement to its slot even when beginTransaction or
         // execute throws.
         this.database.truncateStatement.release(statement);
      }

      return result;
   }
}
