/*
 * Lifecycle step covering two stages by its mode: 0 reports stage 4 and calls onStart on the
 * helper's if__3 delegate, while any other value reports stage 5 and calls onResume.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

/** onStart() / onResume(). */
public final class StartResumeStep implements LifecycleStep {
  public final int stage;
  public final DeferredLifecycleHelper helper;

  public StartResumeStep(final DeferredLifecycleHelper helper, final int stage) {
    this.stage = stage;
    this.helper = helper;
  }

  @Override
  public final int stage() {
    switch (this.stage) {
      case 0: return 4;
      default: return 5;
    }
  }

  @Override
  public final void execute() {
    switch (this.stage) {
      case 0:
        this.helper.if__3.onStart();
        return;
      default:
        this.helper.if__3.onResume();
        return;
    }
  }
}
