/*
 * Fixes a set of named shape sizes once at class load by copying the Dimens2 constants, and
 * exposes them as shared read-only defaults.
 */
package unnamed;

public abstract class AlignmentDefaults {
    public static final FixedCornerSizeImpl alignDefaultSpec;
    public static final ShapeSize alignTopStart;
    public static final ShapeSize alignTopCenter;
    public static final ShapeSize alignCenterStart;
    public static final ShapeSize alignCenter;
    public static final ShapeSize alignCenterEnd;
    public static final ShapeSize alignBottomStart;
    public static final ShapeSize alignBottomCenter;
    public static final ShapeSize alignBottomEnd;

    static {
        alignTopStart = Dimens2.dp4;
        alignTopCenter = Dimens2.dp8;
        alignCenterStart = Dimens2.dp12;
        alignCenter = Dimens2.dp16;
        alignCenterEnd = Dimens2.dp20;
        alignBottomStart = Dimens2.dp28;
        alignBottomCenter = Dimens2.dp32;
        alignBottomEnd = Dimens2.dp48;
        // The percent check runs once during class initialisation; with the value 100 both
        // comparisons are false, so no warning is logged before the default spec is set to the
        // zero size.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Logger2.warn("The percent should be in the range of [0, 100]");
        }
        alignDefaultSpec = Dimens2.dp0;
    }
}
