/*
 * Wraps a result's drawable in a CrossfadeDrawable and hands it to the target, routed by whether
 * the result is a success or an error. The duration and the intrinsic-size flag come from the
 * constructor, and the scale comes from the result's request.
 */
package app.transition;

import app.drawable.CrossfadeDrawable;
import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.SuccessResult;

import android.graphics.drawable.Drawable;

import coil.compose.while__2;
import coil.size.Scale;

/** A [Transition] that crossfades between two [Drawable]s. */
public final class CrossfadeTransition implements Transition {
    public final while__2 target;
    public final ImageResult result;
    public final int durationMillis;
    public final boolean preferExactIntrinsicSize;

    public CrossfadeTransition(while__2 target, ImageResult result, int durationMillis,
                         boolean preferExactIntrinsicSize) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.preferExactIntrinsicSize = preferExactIntrinsicSize;

        // The check runs after the fields are set, so a duration of 0 or -5 still fails
        // construction and no instance is returned.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public void apply() {
        Drawable drawable = result.getDrawable();
        Scale scale = result.getRequest().scale;
        // This is false only when a successful result reports its placeholder as cached; error
        // results always allow self-invalidation.
        boolean allowInvalidateSelf = !(result instanceof SuccessResult) || !((SuccessResult) result).isPlaceholderCached;
        CrossfadeDrawable crossfade = new CrossfadeDrawable(drawable, scale, durationMillis, allowInvalidateSelf, preferExactIntrinsicSize);
        // Only SuccessResult and ErrorResult reach the target; for any other result type the built
        // drawable is delivered nowhere.
        if (result instanceof SuccessResult) {
            target.onSuccess(crossfade);
        } else if (result instanceof ErrorResult) {
            target.onError(crossfade);
        }
    }
}
