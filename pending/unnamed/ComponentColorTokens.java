/*
 * Groups shared constants: three opacity factors (1.0 for full, 0.38 for disabled content, 0.1 for
 * disabled containers) and four fixed lm entries for surface, primary and their on-colors.
 */
package unnamed;

public abstract class ComponentColorTokens {
    public static final float disabledContainerOpacity = 0.1f;
    public static final lm onSurfaceColor = lm.OnSurface;
    public static final lm onPrimaryColor = lm.OnPrimary;
    public static final lm onSurfaceVariantColor = lm.OnSurfaceVariant;
    public static final float disabledContentOpacity = 0.38f;
    public static final float fullOpacity = 1.0f;
    public static final lm primaryColor = lm.Primary;
}
