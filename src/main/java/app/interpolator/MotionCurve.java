/*
 * Time-based motion contract: the position for an input, the current velocity, and whether the
 * motion has finished.
 */
package app.interpolator;

public interface MotionCurve {

    float getVelocity();

    float getInterpolation(float input);

    boolean isFinished();
}
