/*
 * Lifecycle step at stage 2 that asks the helper's if__3 delegate to build its view from the
 * captured inflater, parent group and saved state, then installs that view in the given
 * FrameLayout.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/** onCreateView + FrameLayout container wiring. */
public final class CreateViewStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final FrameLayout container;
  public final LayoutInflater inflater;
  public final ViewGroup group;
  public final Bundle savedState;

  public CreateViewStep(final DeferredLifecycleHelper helper, final FrameLayout container, final LayoutInflater inflater, final ViewGroup group, final Bundle savedState) {
    this.helper = helper;
    this.container = container;
    this.inflater = inflater;
    this.group = group;
    this.savedState = savedState;
  }

  @Override
  public final int stage() {
    return 2;
  }

  @Override
  public final void execute() {
    // Clearing first leaves the container holding only the newly created view, so running the step
    // again replaces views rather than stacking them.
    this.container.removeAllViews();
    LifecycleDelegate delegate = this.helper.if__3;
    Bundle args = this.savedState;
    this.container.addView(delegate.onCreateView(this.inflater, this.group, args));
  }
}
