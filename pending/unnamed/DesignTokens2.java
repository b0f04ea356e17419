/*
 * Holds static aliases to color, type-style and shape tokens, so callers reach one fixed set of
 * design values through a single class; the class has no state or behavior beyond these constant
 * references.
 */
package unnamed;

public abstract class DesignTokens2 {
    public static final ColorToken primaryColor = ColorToken.Primary;
    public static final TypeStyle labelLargeStyle = TypeStyle.LabelLarge;

    public static final ColorToken surfaceContainerHighColor = ColorToken.SurfaceContainerHigh;

    public static final ShapeToken cornerExtraLargeShape = ShapeToken.CornerExtraLarge;

    public static final ColorToken onSurfaceColor = ColorToken.OnSurface;

    public static final TypeStyle headlineSmallStyle = TypeStyle.HeadlineSmall;

    public static final ColorToken onSurfaceVariantColor = ColorToken.OnSurfaceVariant;

    public static final TypeStyle bodyMediumStyle = TypeStyle.BodyMedium;

    public static final ColorToken secondaryColor = ColorToken.Secondary;

}
