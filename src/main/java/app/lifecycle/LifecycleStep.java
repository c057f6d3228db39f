package app.lifecycle;

/** Ordered lifecycle step. */
public interface LifecycleStep {
  /**
   * Values returned by the steps: inflate 0, create 1, view 2, start 4, resume 5.
   */
  int stage();
  void execute();
}
