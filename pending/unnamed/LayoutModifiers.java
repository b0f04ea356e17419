/*
 * Adds interaction styling to a modifier chain, but only when colors are supplied.
 */
package unnamed;

public abstract class LayoutModifiers {
    public static final LocalKey IDENTITY_MODIFIER = new LocalKey(new DefaultProvider(7), 0);

    public static final ModifierScope applyModifier(ModifierScope modifier, InteractionSource interactions, ColorStyle colors) {
        // Null colors means no styling, so the input modifier comes back as is and interactions is
        // ignored.
        if (colors == null) {
            return modifier;
        }
        return modifier.then(new StyledInteraction(interactions, colors));
    }
}
