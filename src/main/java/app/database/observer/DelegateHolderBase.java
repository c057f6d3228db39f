package app.database.observer;

/** Generic delegate-holder base. */
public abstract class DelegateHolderBase implements app.sqlite.SqliteOpenHelper, DelegateProvider {}
