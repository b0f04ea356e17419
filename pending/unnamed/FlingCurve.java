/*
 * Describes a decay curve through its position, velocity and duration, where evaluate returns the
 * velocity at the time durationOf gives for the same inputs.
 */
package unnamed;

public interface FlingCurve extends fb {
    @Override
    default xg2 a(je2 converter) {
        return new z3(this);
    }

    default float evaluate(float x, float x0, float m) {
        return velocityAt(durationOf(x, x0, m), x, x0, m);
    }

    float positionAt(long time, float x0, float v0, float friction);

    float velocityAt(long time, float x0, float v0, float friction);

    long durationOf(float y0, float v0, float friction);
}
