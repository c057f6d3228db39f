/*
 * Runs a PreparedQuery against the cache's database and turns the cursor into a result chosen by
 * kind: a list of QueryParams rows for 0 and any value above 2, one int from the first column for
 * 1, or a single QueryParams or null for 2. Every branch closes its cursor in a finally block.
 * Kind 2 and the default release the query at the end of call, while kinds 0 and 1 leave that
 * release to finalize.
 */
package app.chat.messages;

import app.coroutine2.AppContextHolder;
import strings.StringDecoder;
import app.database.observer.PreparedQuery;
import app.util.HandlerFactory;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListQueryTask implements Callable {
   public final PreparedStatementCache database;
   /**
    * Selects both the branch taken in call and whether finalize releases the query; values other
    * than 0, 1 and 2 behave like the list branch that releases the query.
    */
   public final int kind;
   /**
    * Released in call for kind 2 and the default, and in finalize for kinds 0 and 1.
    */
   public final PreparedQuery query;

   public ListQueryTask(PreparedStatementCache database, PreparedQuery query, int kind) {
      this.kind = kind;
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() {
      PreparedQuery querycompiler = query;
      // Each case opens its own cursor through AppContextHolder.query with the stored database and
      // query.
      switch (kind) {
         case 0: {
            ArrayList data;
            Cursor cursor = AppContextHolder.query(this.database.database, querycompiler);

            try {
               // Column indices are resolved once by name, each name coming from
               // StringDecoder.decode, so the per-row loop only reads by index.
               int columnIndex = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex1 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex2 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex3 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex4 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex5 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex6 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex7 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex8 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Presized to the row count so adding every row never grows the list; an empty
               // cursor gives an empty list, not null.
               data = new java.util.ArrayList(cursor.getCount());

               // moveToNext starts before the first row, so the loop visits each row once and
               // stops after the last.
               while (cursor.moveToNext()) {
                  QueryParams queryparams;
                  String title;
                  long createdAt;
                  int flags;
                  int status;
                  int priority;
                  int position;
                  String body;
                  int state;
                  title = cursor.getString(columnIndex);
                  createdAt = cursor.getLong(columnIndex1);
                  flags = cursor.getInt(columnIndex2);
                  status = cursor.getInt(columnIndex3);
                  priority = cursor.getInt(columnIndex4);
                  position = cursor.getInt(columnIndex5);
                  body = cursor.getString(columnIndex6);
                  state = cursor.getInt(columnIndex7);
                  // The constructor takes the first eight columns in order; the ninth column is
                  // assigned to the value field afterwards.
                  queryparams = new QueryParams(title, createdAt, flags, status, priority, position, body, state);
                  queryparams.value = cursor.getInt(columnIndex8);
                  data.add(queryparams);
               }
            } finally {
               // Only the cursor is closed here; this branch leaves the query for finalize to
               // release.
               cursor.close();
            }

            return data;
         }
         case 1: {
            Cursor cursor = AppContextHolder.query(this.database.database, querycompiler);

            try {
               // Returns the first column of the first row as a boxed Integer, or 0 when the
               // cursor has no rows; for example a first row whose column 0 holds 7 yields 7.
               return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
               cursor.close();
            }
         }
         // Reads at most one row: the same nine columns as the list branches, taken from the first
         // row only.
         case 2: {
            QueryParams result;
            Cursor cursor = AppContextHolder.query(this.database.database, querycompiler);

            try {
               int columnIndex = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex1 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex2 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex3 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex4 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex5 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex6 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex7 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex8 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (cursor.moveToFirst()) {
                  String title;
                  long createdAt;
                  int flags;
                  int status;
                  int priority;
                  int position;
                  String body;
                  int state;
                  title = cursor.getString(columnIndex);
                  createdAt = cursor.getLong(columnIndex1);
                  flags = cursor.getInt(columnIndex2);
                  status = cursor.getInt(columnIndex3);
                  priority = cursor.getInt(columnIndex4);
                  position = cursor.getInt(columnIndex5);
                  body = cursor.getString(columnIndex6);
                  state = cursor.getInt(columnIndex7);
                  result = new QueryParams(title, createdAt, flags, status, priority, position, body, state);
                  result.value = cursor.getInt(columnIndex8);
               } else {
                  // An empty cursor gives null rather than a QueryParams, so the Object returned
                  // here may be null.
                  result = null;
               }
            } finally {
               cursor.close();
               // Released after the cursor is closed, in the same finally, so the query is freed
               // even when reading a column throws.
               querycompiler.release();
            }

            return result;
         }
         // Same row-to-QueryParams mapping as kind 0, but this branch also releases the query when
         // done.
         default: {
            ArrayList data;
            Cursor cursor = AppContextHolder.query(this.database.database, querycompiler);

            try {
               int columnIndex = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex1 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex2 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex3 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex4 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex5 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex6 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex7 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               int columnIndex8 = HandlerFactory.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // As in kind 0, the list capacity equals the cursor's row count.
               data = new java.util.ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  QueryParams queryparams;
                  String title;
                  long createdAt;
                  int flags;
                  int status;
                  int priority;
                  int position;
                  String body;
                  int state;
                  title = cursor.getString(columnIndex);
                  createdAt = cursor.getLong(columnIndex1);
                  flags = cursor.getInt(columnIndex2);
                  status = cursor.getInt(columnIndex3);
                  priority = cursor.getInt(columnIndex4);
                  position = cursor.getInt(columnIndex5);
                  body = cursor.getString(columnIndex6);
                  state = cursor.getInt(columnIndex7);
                  queryparams = new QueryParams(title, createdAt, flags, status, priority, position, body, state);
                  queryparams.value = cursor.getInt(columnIndex8);
                  data.add(queryparams);
               }
            } finally {
               cursor.close();
               querycompiler.release();
            }

            return data;
         }
      }
   }

   /**
    * Releases the query at garbage collection only for kinds 0 and 1, the branches whose call
    * leaves it unreleased; other kinds defer to the superclass finalize.
    */
   @Override
   public void finalize() throws Throwable {
      switch (kind) {
         case 0: {
            query.release();
            return;
         }
         case 1: {
            query.release();
            return;
         }
         default: {
            super.finalize();
            return;
         }
      }
   }
}
