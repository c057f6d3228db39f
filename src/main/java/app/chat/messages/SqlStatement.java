/*
 * Gives an AbstractDelegate for a RoomDatabase whose SQL text is produced by StringDecoder.decode
 * each time getSql is called.
 */
package app.chat.messages;

import app.database.observer.AbstractDelegate;
import app.database.observer.RoomDatabase;
import strings.StringDecoder;

public final class SqlStatement extends AbstractDelegate {
   public SqlStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String getSql() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }
}
