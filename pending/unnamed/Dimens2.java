/*
 * Shared shape sizes built once at class load: eight ShapeSize constants for the values 4 to 48
 * through ShapeSizes.of, plus square0, a FixedCornerSize of zero.
 */
package unnamed;

public abstract class Dimens2 {
    /**
     * Each field name ends in the float passed to ShapeSizes.of, so a changed size must be renamed
     * to keep the two in step.
     */
    public static final ShapeSize dp48 = ShapeSizes.of(48.0f);
    public static final ShapeSize dp28 = ShapeSizes.of(28.0f);
    public static final ShapeSize dp32 = ShapeSizes.of(32.0f);
    public static final ShapeSize dp4 = ShapeSizes.of(4.0f);
    public static final ShapeSize dp16 = ShapeSizes.of(16.0f);
    public static final ShapeSize dp20 = ShapeSizes.of(20.0f);
    public static final ShapeSize dp12 = ShapeSizes.of(12.0f);
    public static final ShapeSize dp8 = ShapeSizes.of(8.0f);
    public static final FixedCornerSize square0;

    static {
        // only the zero-size corner is kept
        new FixedCornerSize(48.0f);
        new FixedCornerSize(28.0f);
        new FixedCornerSize(32.0f);
        new FixedCornerSize(4.0f);
        new FixedCornerSize(16.0f);
        new FixedCornerSize(20.0f);
        new FixedCornerSize(12.0f);
        square0 = new FixedCornerSize(0.0f);
        new FixedCornerSize(8.0f);
    }
}
