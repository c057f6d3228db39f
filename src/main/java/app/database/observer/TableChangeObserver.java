/*
 * Observer built on PredicateLambda with the watched table names; any invalidation, whatever
 * tables it lists, makes it call the callback's notifyChanged with Unit.
 */
package app.database.observer;

import java.util.Set;

import kotlin.Unit;

import app.channels.InvalidationCallback;

/**
 * Forwards table invalidations to the callback.
 */
public final class TableChangeObserver extends PredicateLambda {

  public final InvalidationCallback owner;

  public TableChangeObserver(final String[] tables,
      final InvalidationCallback callback) {
    super(tables);
    this.owner = callback;
  }

  @Override
  public final void onInvalidated(final Set tables) {
    owner.notifyChanged(Unit.INSTANCE);
  }
}
