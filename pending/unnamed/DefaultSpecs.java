/*
 * Holds one shared MotionSpec built from 15 and EasingCurves.standard.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final MotionSpec defaultSpec = new MotionSpec(15, EasingCurves.standard);
}
