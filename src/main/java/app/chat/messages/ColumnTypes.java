/*
 * Holds seven shared SchemaMigration constants, each built once from three integer arguments when
 * the class is initialized; the abstract class only serves as a holder for them.
 */
package app.chat.messages;

public abstract class ColumnTypes {
   public static final SchemaMigration FULL = new SchemaMigration(4, 5, 6);

   public static final SchemaMigration PARTIAL = new SchemaMigration(3, 5, 5);

   public static final SchemaMigration NONE = new SchemaMigration(2, 5, 3);

   public static final SchemaMigration SHORT = new SchemaMigration(3, 4, 4);

   public static final SchemaMigration MINIMAL = new SchemaMigration(2, 4, 2);

   public static final SchemaMigration DISABLED = new SchemaMigration(1, 3, 0);

   public static final SchemaMigration DEFAULT = new SchemaMigration(2, 3, 1);
}
