package app.chat.messages;

public abstract class ColumnTypes {
   public static final ColumnType FULL = new ColumnType(4, 5, 6);

   public static final ColumnType PARTIAL = new ColumnType(3, 5, 5);

   public static final ColumnType NONE = new ColumnType(2, 5, 3);

   public static final ColumnType SHORT = new ColumnType(3, 4, 4);

   public static final ColumnType MINIMAL = new ColumnType(2, 4, 2);

   public static final ColumnType DISABLED = new ColumnType(1, 3, 0);

   public static final ColumnType DEFAULT = new ColumnType(2, 3, 1);
}
