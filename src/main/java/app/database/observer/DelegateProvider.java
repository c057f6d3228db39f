/*
 * Exposes a wrapped SqliteOpenHelper through a single getDelegate accessor.
 */
package app.database.observer;

public interface DelegateProvider {
  app.sqlite.SqliteOpenHelper getDelegate();
}
