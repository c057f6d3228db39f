/*
 * Damped spring stepped numerically from the previous input to the current one, with its position
 * returned as the interpolated value. position and velocity persist between calls, so each
 * getInterpolation call advances the simulation by input − lastInput. isFinished judges rest by
 * comparing the spring's remaining energy against threshold.
 */
package app.interpolator;

public final class SpringInterpolator implements MotionCurve {

    public double stiffness;
    public double damping;
    public double target;
    public float mass;
    public float threshold;
    public float velocity;
    public float lastInput;
    public float position;
    public int bounceCount;

    @Override
    public final float getVelocity() {
        return 0f;
    }

    @Override
    public final float getInterpolation(float input) {
        double elapsed = input - this.lastInput;
        double k = this.stiffness;
        double m = this.damping;
        // The sub-step count falls as √(k/mass)·elapsed grows. For example, stiffness 100, mass 1
        // and elapsed 0.1 give 9/4 + 1 = 3.25, truncated to 3 steps of about 0.033.
        int steps = (int)(9.0 / (Math.sqrt(k / (double)this.mass) * elapsed * 4.0) + 1.0);
        double dt = elapsed / (double)steps;
        int step = 0;
        // Integrate the spring in sub-steps; bounceCount bit 1 reflects at 0, bit 2 reflects at 1.
        while (step < steps) {
            double pos = this.position;
            double target = this.target;
            double vel = this.velocity;
            // Midpoint step: the starting acceleration advances velocity and position by half a
            // step, the acceleration at that point drives the full velocity change, and position
            // moves by the average velocity.
            double accel1 = (-k * (pos - target) - vel * m) / (double)this.mass;
            double velHalf = vel + accel1 * dt / 2.0;
            double posHalf = pos + velHalf * dt / 2.0;
            double accel2 = (-k * (posHalf - target) - m * velHalf) / (double)this.mass;
            double deltaVel = accel2 * dt;
            this.velocity = (float)(vel + deltaVel);
            this.position = (float)(pos + dt * (vel + deltaVel / 2.0));
            int bounces = this.bounceCount;
            if (bounces > 0) {
                float pos2;
                if (this.position < 0.0f && (bounces & 1) == 1) {
                    this.position = -this.position;
                    this.velocity = -this.velocity;
                }
                if ((pos2 = this.position) > 1.0f && (bounces & 2) == 2) {
                    this.position = 2.0f - pos2;
                    this.velocity = -this.velocity;
                }
            }
            ++step;
        }
        this.lastInput = input;
        return this.position;
    }

    @Override
    public final boolean isFinished() {
        double posMinusTarget = this.position - this.target;
        double k = this.stiffness;
        double velSq = (double)this.velocity * this.velocity * this.mass;
        // Equivalent amplitude: total energy ½k·x² + ½m·v² equals ½k·A², so A = √((k·x² + m·v²)/k)
        // must fall within threshold.
        return Math.sqrt((k * posMinusTarget * posMinusTarget + velSq) / k) <= (double)this.threshold;
    }
}
