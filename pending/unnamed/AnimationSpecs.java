/*
 * Builds three shared he2 values at class load, each from a number and an easing; the slow and
 * medium ones share one cubic Bézier curve.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final he2 fastSpec;
    public static final he2 slowSpec;
    public static final he2 mediumSpec;

    static {
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new he2(120, EasingFunctions.DEFAULT);
        slowSpec = new he2(150, easing);
        mediumSpec = new he2(120, easing);
    }
}
