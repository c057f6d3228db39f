package app.transition;

import app.imagerequest.ImageResult;
import app.imagerequest.SuccessResult;

import coil.compose.while__2;
import coil.decode.DataSource;

/** A [TransitionFactory] that crossfades successful results. */
public final class CrossfadeFactory implements TransitionFactory {
	
	public final int durationMillis;
	public final boolean animateCached;

	public CrossfadeFactory() {
        // Defaults: 200 ms duration, cached results not animated.
        this.durationMillis = 200;
        this.animateCached = false;
    }
	
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CrossfadeFactory)) return false;
       
        CrossfadeFactory that = (CrossfadeFactory) o;
        // Compares the same two fields hashCode uses, so equal factories hash equally.
        return this.durationMillis == that.durationMillis
                && this.animateCached == that.animateCached;
    }
	
	@Override
    public int hashCode() {
        // 1231 and 1237 match Boolean.hashCode; with the defaults the hash is 31 * 200 + 1237 =
        // 7437.
        int result = durationMillis;
        result = 31 * result + (animateCached ? 1231 : 1237);
        return result;
    }
    
    /**
     * Crossfades successful results that did not come from the memory cache.
     *
     * @see CrossfadeTransition
     */
		@Override
    public Transition createTransition(while__2 target, ImageResult result) {
			// Only successful results not served from the memory cache crossfade; failures and
			// memory-cache hits get PlaceholderTransition.
			return !(result instanceof SuccessResult) ? 
			// Do not animate if the request failed.
			new PlaceholderTransition(target, result) :
			// Do not animate if the request was fulfilled by the memory cache.
			((SuccessResult) result).dataSource==DataSource.MEMORY_CACHE ? 
			// A transition that has no duration.
			new PlaceholderTransition(target, result) :
			new CrossfadeTransition(target, result, this.durationMillis, this.animateCached);
		}
}
