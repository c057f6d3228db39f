/*
 * Lifecycle step at stage 0, the lowest of the steps here, that passes the captured activity and
 * two bundles to the helper's if__3 delegate through onInflate.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/** onInflate(activity, attrs, bundle) */
public final class InflateStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final Activity activity;
  public final Bundle savedState;
  public final Bundle bundle;

  public InflateStep(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle bundle) {
    this.helper = helper;
    this.activity = activity;
    this.savedState = savedState;
    this.bundle = bundle;
  }

  @Override
  public final int stage() {
    return 0;
  }

  @Override
  public final void execute() {
    LifecycleDelegate delegate = this.helper.if__3;
    Bundle args = this.bundle;
    // The savedState field is passed second and the bundle field third; swapping them would change
    // which bundle the delegate reads in each position.
    delegate.onInflate(this.activity, this.savedState, args);
  }
}
