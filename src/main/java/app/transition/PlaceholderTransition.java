/*
 * Keeps a target and an image result. apply checks only the result's type and leaves the target
 * untouched, so the transition has no visible effect for success, error or any other result.
 */
package app.transition;

import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.SuccessResult;

import android.graphics.drawable.Drawable;

import coil.compose.while__2;

public final class PlaceholderTransition implements Transition {
	public final while__2 target;
	public final ImageResult result;
	
	public PlaceholderTransition(while__2 target, ImageResult result) {
        this.target = target;
        this.result = result;
    }
	
	@Override
	public void apply() {
		if(result instanceof SuccessResult) {
			// Nothing is applied to the target.
			Drawable drawable = ((SuccessResult)result).drawable;
		} else if(result instanceof ErrorResult) {
			// Nothing is applied to the target.
		}
	}
}
