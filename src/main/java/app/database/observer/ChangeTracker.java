package app.database.observer;

/**
 * Tracks per-table counters and reports which tables switched between
 * active (counter above zero) and inactive.
 */
public final class ChangeTracker {
  public final long[] values;
  public final boolean[] states;
  public final int[] changes;
  public boolean dirty;

  public ChangeTracker(final int tableCount) {
    this.values = new long[tableCount];
    this.states = new boolean[tableCount];
    this.changes = new int[tableCount];
  }

  /**
   * Returns null unless dirty; otherwise a copy with, per table,
   * 1 = became active, 2 = became inactive, 0 = unchanged.
   */
  public final int[] takeChangedIndices() {
    synchronized (this) {
      if (!this.dirty) {
        return null;
      }

      long[] tableVersions = this.values;
      for (int i = 0, length = tableVersions.length; i < length; ++i) {
        // A table counts as active while its counter is positive; zero or negative means inactive.
        boolean updateOperation = tableVersions[i] > 0L;
        boolean updateOrInsert = this.states[i];
        if (updateOperation != updateOrInsert) {
          this.changes[i] = (updateOperation ? 1 : 2);
        } else {
          this.changes[i] = 0;
        }
        // Stored so the next call reports only transitions made since this one.
        this.states[i] = updateOperation;
      }

      this.dirty = false;
      // Cloned so callers never see later writes to the reused array.
      return this.changes.clone();
    }
  }
}
