/*
 * Lifecycle step that reports stage 1, between InflateStep's 0 and CreateViewStep's 2, and runs
 * onCreate on the helper's if__3 delegate with the captured bundle.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

/** onCreate(savedInstanceState) */
public final class CreateStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final Bundle bundle;

  public CreateStep(DeferredLifecycleHelper helper, Bundle bundle) {
    this.helper = helper;
    this.bundle = bundle;
  }

  @Override
  public final int stage() {
    return 1;
  }

  @Override
  public final void execute() {
    helper.if__3.onCreate(this.bundle);
  }
}
