/*
 * Holds constant styling values: color roles, alpha levels, sizes and a corner shape. Fields with
 * initializers are set in textual order before the static block runs. That lets the block read
 * onSurfaceRole and reuse it for both disabled roles.
 */
package unnamed;

public abstract class MarkerDefaults {
    public static final float disabledAlpha;
    public static final ColorRole disabledColorRole;
    public static final float disabledContainerAlpha;
    public static final ColorRole disabledContainerRole;
    public static final float iconPadding;
    public static final float iconSize;
    public static final float minHeight;
    public static final float pressedAlpha;
    public static final CornerShape shape;
    public static final float shapeRadius;
    public static final ColorRole onSurfaceRole = ColorRole.OnSurface;
    public static final ColorRole primaryRole = ColorRole.Primary;
    public static final ColorRole containerRole = ColorRole.SecondaryContainer;
    /**
     * Works only because primaryRole is declared above it; moved higher, this field would read a
     * null role.
     */
    public static final ColorRole selectedRole = primaryRole;

    static {
        ColorRole colorRole = onSurfaceRole;
        disabledAlpha = 0.38f;
        disabledColorRole = colorRole;
        disabledContainerAlpha = 0.38f;
        disabledContainerRole = colorRole;
        pressedAlpha = 0.12f;
        minHeight = 44f;
        shape = CornerShape.CornerFull;
        shapeRadius = 4f;
        iconSize = 16f;
        iconPadding = 4f;
    }
}
