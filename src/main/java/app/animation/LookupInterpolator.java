/*
 * Maps an animation fraction to a value by linear interpolation between evenly spaced samples,
 * returning exactly 0 and 1 outside the open range (0, 1).
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (fraction >= 1.0f) {
            return 1.0F;
        }
        if (fraction <= 0.0f) {
            return 0.0F;
        }
        float[] values = this.values;
        // With 5 values and fraction 0.6, step is 0.25, segment is (int)(4*0.6)=2 and local is
        // (0.6-0.5)/0.25=0.4; min keeps segment+1 in bounds, so at least two values are needed.
        int segment = Math.min((int) ((values.length - 1) * fraction), values.length - 2);
        float segmentWidth = step;
        float local = (fraction - segment * segmentWidth) / segmentWidth;
        float startValue = values[segment];
        return (values[segment + 1] - startValue) * local + startValue;
    }
}
