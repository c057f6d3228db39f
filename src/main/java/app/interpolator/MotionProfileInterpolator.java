/*
 * Maps elapsed time to position as a chain of stages in which velocity changes linearly. configure
 * must run before any sampling, because it picks phase 1, 2 or 3 and fills in the stage lengths,
 * the boundary velocities and the distances reached at each boundary. getInterpolation finds the
 * stage that holds the input and integrates that stage's velocity ramp from its starting distance,
 * and velocityAt reads the same ramps. Both depend on lastInput, which getVelocity samples.
 */
package app.interpolator;

public final class MotionProfileInterpolator implements MotionCurve {

    /**
     * Number of stages chosen by configure, from 1 to 3.
     */
    public int phase;
    public float startVelocity;
    public float peakVelocity;
    public float startPosition;
    public float maxPosition;
    public float finalPosition;
    public float accelDuration;
    /**
     * Length of the second stage: a fall to zero in phase 2, a constant-speed cruise in phase 3.
     */
    public float cruiseDuration;
    public float decelDuration;
    public float accelDistance;
    /**
     * Holds the velocity at the end of the second stage, not an acceleration: 0 in phase 2 and
     * peakVelocity in phase 3.
     */
    public float decelAcceleration;
    /**
     * When true, distance is subtracted from startPosition and the reported velocity is negated.
     */
    public boolean reverse;
    public float lastInput;

    @Override
    public final float getVelocity() {
        return this.reverse ? -this.velocityAt(this.lastInput) : this.velocityAt(this.lastInput);
    }

    @Override
    public final float getInterpolation(float input) {
        float accelDuration = this.accelDuration;
        float distance;
        // First stage: velocity moves linearly from startVelocity to peakVelocity, so distance is
        // v0·t + (peak − v0)·t²/(2·accelDuration).
        if (input <= accelDuration) {
            float startVelocity = this.startVelocity;
            distance = (this.peakVelocity - startVelocity) * input * input / (accelDuration * 2.0f)
                    + startVelocity * input;
        } else {
            int phase = this.phase;
            if (phase == 1) {
                distance = this.accelDistance;
            } else {
                float t = input - accelDuration;
                float cruiseDuration = this.cruiseDuration;
                // Second stage: the same kind of ramp, from peakVelocity to decelAcceleration,
                // offset by accelDistance.
                if (t < cruiseDuration) {
                    float peakVelocity = this.peakVelocity;
                    distance = (this.decelAcceleration - peakVelocity) * t * t / (cruiseDuration * 2.0f)
                            + (peakVelocity * t + this.accelDistance);
                } else if (phase == 2) {
                    distance = this.maxPosition;
                } else {
                    float decelTime = t - cruiseDuration;
                    float decelDuration = this.decelDuration;
                    // Third stage: decelerates from decelAcceleration to zero. For example, peak
                    // 2, decelDuration 1, maxPosition 3 and decelTime 0.5 give covered = 1 and 3 +
                    // 1 − 0.25 = 3.75.
                    if (decelTime <= decelDuration) {
                        float covered = this.decelAcceleration * decelTime;
                        distance = this.maxPosition + covered - covered * decelTime / (decelDuration * 2.0f);
                    } else {
                        distance = this.finalPosition;
                    }
                }
            }
        }
        this.lastInput = input;
        float start = this.startPosition;
        return this.reverse ? start - distance : start + distance;
    }

    @Override
    public final boolean isFinished() {
        return this.getVelocity() < 1.0E-5f && Math.abs(this.finalPosition -
                this.lastInput) < 1.0E-5f;
    }

    public final float velocityAt(float t) {
        float duration = this.accelDuration;
        float fromVelocity;
        float toVelocity;
        if (t <= duration) {
            fromVelocity = this.startVelocity;
            toVelocity = this.peakVelocity;
        } else {
            int phase = this.phase;
            if (phase == 1) {
                return 0.0f;
            }
            t -= duration;
            duration = this.cruiseDuration;
            if (!(t < duration)) {
                if (phase == 2) return this.maxPosition;
                float decelTime = t - duration;
                float decelDuration = this.decelDuration;
                if (!(decelTime < decelDuration)) return this.finalPosition;
                float endVelocity = this.decelAcceleration;
                return endVelocity - decelTime * endVelocity / decelDuration;
            }
            fromVelocity = this.peakVelocity;
            toVelocity = this.decelAcceleration;
        }
        // Linear ramp for the first two stages. For example, startVelocity 0, peakVelocity 2,
        // accelDuration 1 and t = 0.25 give 0.5.
        return (toVelocity - fromVelocity) * t / duration + fromVelocity;
    }

    /** Splits the move into up to three stages (phase) from the start velocity, acceleration and velocity limit. */
    public final void configure(float velocity, float distance, float acceleration, float maxVelocity, float maxTime) {
        // A zero velocity is nudged to a tiny positive value so the divisions by velocity further
        // down stay finite.
        if (velocity == 0.0f) {
            velocity = 0.0001f;
        }
        this.startVelocity = velocity;
        // Braking from velocity to rest takes v/a time and covers v²/(2a) distance.
        float stopTime = velocity / acceleration;
        float stopDistance = stopTime * velocity / 2.0f;
        // A negative start velocity skips the braking and coasting checks and always ends in phase
        // 2 or 3.
        if (velocity < 0.0f) {
            // This equals sqrt(a·distance + v²/2), the same peak formula used in the positive
            // case.
            float reachedVelocity = (float)Math.sqrt((distance - -velocity / acceleration * velocity / 2.0f) * acceleration);
            if (reachedVelocity < maxVelocity) {
                this.phase = 2;
                this.startVelocity = velocity;
                this.peakVelocity = reachedVelocity;
                this.decelAcceleration = 0.0f;
                float firstDuration = this.accelDuration = (reachedVelocity - velocity) / acceleration;
                this.cruiseDuration = reachedVelocity / acceleration;
                this.accelDistance = (velocity + reachedVelocity) * firstDuration / 2.0f;
                this.maxPosition = distance;
                this.finalPosition = distance;
                return;
            }
            this.phase = 3;
            this.startVelocity = velocity;
            this.peakVelocity = maxVelocity;
            this.decelAcceleration = maxVelocity;
            float firstDuration = this.accelDuration = (maxVelocity - velocity) / acceleration;
            float lastDuration = this.decelDuration = maxVelocity / acceleration;
            float firstDistance = (velocity + maxVelocity) * firstDuration / 2.0f;
            float lastDistance = lastDuration * maxVelocity / 2.0f;
            this.cruiseDuration = (distance - firstDistance - lastDistance) / maxVelocity;
            this.accelDistance = firstDistance;
            this.maxPosition = distance - lastDistance;
            this.finalPosition = distance;
            return;
        }
        // Braking alone already covers the distance, so phase 1 decelerates uniformly to rest over
        // exactly that distance. For example, velocity 2, acceleration 1 and distance 1 give
        // accelDuration 1.
        if (stopDistance >= distance) {
            this.phase = 1;
            this.startVelocity = velocity;
            this.peakVelocity = 0.0f;
            this.accelDistance = distance;
            this.accelDuration = 2.0f * distance / velocity;
            return;
        }
        float remaining = distance - stopDistance;
        float coastTime = remaining / velocity;
        // Coast at the current speed and then brake, if the total fits within maxTime. For
        // example, velocity 1, acceleration 1 and distance 2 give stopDistance 0.5 and a coast of
        // 1.5, which fits when maxTime exceeds 2.5.
        if (coastTime + stopTime < maxTime) {
            this.phase = 2;
            this.startVelocity = velocity;
            this.peakVelocity = velocity;
            this.decelAcceleration = 0.0f;
            this.accelDistance = remaining;
            this.maxPosition = distance;
            this.accelDuration = coastTime;
            this.cruiseDuration = stopTime;
            return;
        }
        // The peak Vp is chosen so that the rise distance (Vp² − v²)/(2a) plus the fall distance
        // Vp²/(2a) equals distance.
        float reachedVelocity = (float)Math.sqrt(velocity * velocity / 2.0f + acceleration * distance);
        float riseTime = (reachedVelocity - velocity) / acceleration;
        this.accelDuration = riseTime;
        float fallTime = this.cruiseDuration = reachedVelocity / acceleration;
        if (reachedVelocity < maxVelocity) {
            this.phase = 2;
            this.startVelocity = velocity;
            this.peakVelocity = reachedVelocity;
            this.decelAcceleration = 0.0f;
            this.accelDuration = riseTime;
            this.cruiseDuration = fallTime;
            this.accelDistance = (velocity + reachedVelocity) * riseTime / 2.0f;
            this.maxPosition = distance;
            return;
        }
        // The peak is capped at maxVelocity, with a cruise in between. For example, velocity near
        // 0 (so coasting exceeds maxTime), acceleration 2, distance 4 and maxVelocity 2 give a
        // rise and a fall of 1 each covering 1, a cruise of 1, and maxPosition 3.
        this.phase = 3;
        this.startVelocity = velocity;
        this.peakVelocity = maxVelocity;
        this.decelAcceleration = maxVelocity;
        float firstDuration = this.accelDuration = (maxVelocity - velocity) / acceleration;
        float lastDuration = this.decelDuration = maxVelocity / acceleration;
        float firstDistance = (velocity + maxVelocity) * firstDuration / 2.0f;
        float lastDistance = lastDuration * maxVelocity / 2.0f;
        this.cruiseDuration = (distance - firstDistance - lastDistance) / maxVelocity;
        this.accelDistance = firstDistance;
        this.maxPosition = distance - lastDistance;
        this.finalPosition = distance;
    }
}
