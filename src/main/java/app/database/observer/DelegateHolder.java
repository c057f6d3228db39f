package app.database.observer;

/**
 * Holder of the delegate.
 */
public abstract class DelegateHolder implements app.sqlite.SqliteOpenHelper, DelegateProvider {}
