/*
 * Inserts one QueryParams row through the cache's helper inside a transaction and returns the key
 * from executeInsert as a boxed Long. Both switch branches run identical steps, so kind does not
 * change the outcome.
 */
package app.chat.messages;

import statements.HelperFactory;
import app.database.observer.RoomDatabase;
import app.database.statement.StatementBinder;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
   public final QueryParams query;
   public final PreparedStatementCache database;
   public final int kind;

   public QueryTask(PreparedStatementCache database, QueryParams query, int kind) {
      this.kind = kind;
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (kind) {
         case 0: {
            Long insertedId;
            RoomDatabase instanceA;
            instanceA = this.database.database;
            // The transaction opens before the statement is acquired and ends only after it is
            // released, so acquire, bind and insert all fall within it.
            instanceA.beginTransaction();

            try {
               long acquiredKey;
               HelperFactory instanceB;
               QueryParams param1;
               instanceB = this.database.helper;
               param1 = query;
               StatementBinder statementcompiler = instanceB.acquire();

               try {
                  // The helper binds the stored QueryParams to the acquired statement; this must
                  // come before executeInsert.
                  instanceB.bindQuery(statementcompiler, param1);
                  acquiredKey = statementcompiler.executeInsert();
               } finally {
                  // Released even if binding or the insert throws, in which case
                  // setTransactionSuccessful is skipped and endTransaction still runs.
                  instanceB.release(statementcompiler);
               }

               // Autoboxing the primitive key gives the Long that call returns through its Object
               // signature.
               insertedId = acquiredKey;
               this.database.database.setTransactionSuccessful();
            } finally {
               this.database.database.endTransaction();
            }

            return insertedId;
         }
         default: {
            Long insertedId;
            RoomDatabase instanceA;
            instanceA = this.database.database;
            instanceA.beginTransaction();

            try {
               long acquiredKey;
               HelperFactory instanceB;
               QueryParams param1;
               instanceB = this.database.helper;
               param1 = query;
               StatementBinder statementcompiler = instanceB.acquire();

               try {
                  instanceB.bindQuery(statementcompiler, param1);
                  acquiredKey = statementcompiler.executeInsert();
               } finally {
                  instanceB.release(statementcompiler);
               }

               insertedId = acquiredKey;
               this.database.database.setTransactionSuccessful();
            } finally {
               this.database.database.endTransaction();
            }

            return insertedId;
         }
      }
   }
}
