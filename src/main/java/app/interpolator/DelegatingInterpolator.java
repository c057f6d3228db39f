/*
 * CurveFunction that forwards valueAt and slopeAt to its curve field. The curve must be assigned
 * before either call, or a NullPointerException occurs.
 */
package app.interpolator;

public final class DelegatingInterpolator
        extends CurveFunction {

    public Curve curve;

    @Override
    public final double valueAt(double x) {
        return this.curve.valueAt(x);
    }

    @Override
    public final double slopeAt(double x) {
        return this.curve.slopeAt(x);
    }

    public DelegatingInterpolator(int type) {
        super(type);
    }
}
