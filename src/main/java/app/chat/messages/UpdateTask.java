/*
 * Executes the statement in the cache's updateStatement slot with title, createdAt, flags, status,
 * body and updatedAt bound as parameters 1 to 6, inside one transaction, and returns
 * Unit.INSTANCE.
 */
package app.chat.messages;

import app.database.observer.RoomDatabase;
import app.database.statement.StatementBinder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTask implements Callable {
   public final String title;
   public final long createdAt;
   public final int status;
   public final PreparedStatementCache database;
   public final String body;
   public final int flags;
   public final long updatedAt;

   public UpdateTask(PreparedStatementCache database, String title, long createdAt, int flags, int status, String body, long updatedAt) {
      this.database = database;
      this.title = title;
      this.createdAt = createdAt;
      this.flags = flags;
      this.status = status;
      this.body = body;
      this.updatedAt = updatedAt;
   }

   @Override
   public final Object call() {
      StatementBinder statement = this.database.updateStatement.acquire();
      statement.bindString(1, title);
      statement.bindLong(2, createdAt);
      statement.bindLong(3, flags);
      statement.bindLong(4, status);
      // body is bound as a string at position 5, unlike InsertTask, whose fourth and fifth
      // positions hold a constant 0 and the status.
      statement.bindString(5, body);
      statement.bindLong(6, updatedAt);

      Unit result;
      try {
         RoomDatabase instance = this.database.database;
         instance.beginTransaction();

         try {
            statement.execute();
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            this.database.database.endTransaction();
         }
      } finally {
         // Returned to the slot after endTransaction, whether execute succeeded or threw; an
         // exception skips setTransactionSuccessful.
         this.database.updateStatement.release(statement);
      }

      return result;
   }
}
