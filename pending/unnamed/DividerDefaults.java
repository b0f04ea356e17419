/*
 * Supplies divider defaults: the OutlineVariant color key and a 1.0f stroke width.
 */
package unnamed;

public abstract class DividerDefaults {
    public static final ColorSchemeKey outlineColor;
    public static final float strokeWidth;

    static {
        outlineColor = ColorSchemeKey.OutlineVariant;
        strokeWidth = 1.0f;
    }
}
