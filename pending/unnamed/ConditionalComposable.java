/*
 * A composable body that runs only when the Composer allows it. While enabled is false it shows a
 * toggle through PermissionCompat.show; otherwise it opens an empty replace group. The toggle's
 * action is a ToggleAction kept with rememberedValue. It is rebuilt only when one of the six
 * booleans checked through selected changes, or when the slot holds ConstantsHolder.pool. It
 * captures those booleans along with all nine MutableState fields.
 */
package unnamed;

public final class ConditionalComposable implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final boolean pressed;
    public final boolean hovered;
    public final boolean focused;
    public final boolean dragged;
    public final boolean selected;
    public final MutableState valueState;
    public final MutableState onChange;
    public final MutableState onSwitch;
    public final MutableState interactionSource;
    public final MutableState colors;
    public final MutableState shape;
    public final MutableState thumbContent;
    public final MutableState sizeState;
    public final MutableState paddingState;

    public ConditionalComposable(boolean enabled, boolean checked, boolean pressed, boolean hovered, boolean focused, boolean dragged, boolean selected, MutableState valueState, MutableState onChange, MutableState onSwitch, MutableState interactionSource, MutableState colors, MutableState shape, MutableState thumbContent, MutableState sizeState, MutableState paddingState) {
        this.enabled = enabled;
        this.checked = checked;
        this.pressed = pressed;
        this.hovered = hovered;
        this.focused = focused;
        this.dragged = dragged;
        this.selected = selected;
        this.valueState = valueState;
        this.onChange = onChange;
        this.onSwitch = onSwitch;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.thumbContent = thumbContent;
        this.sizeState = sizeState;
        this.paddingState = paddingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Bit 0 of the changed int, and whether its low two bits differ from 2, are handed to
        // shouldExecute. When it declines, skipToGroupEnd is called instead of the body.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            if (!enabled) {
                composer.startReplaceGroup(-1264906354);
                // Read fresh on every run and inverted before it goes to show; a stored true gives
                // false.
                boolean v = !((Boolean) valueState.getValue()).booleanValue();
                // The changes are combined with |= so every changed call runs on each pass. A
                // short-circuit would skip the later calls and leave the Composer's slots out of
                // step.
                boolean h1 = composer.changed(checked);
                h1 |= composer.changed(pressed);
                h1 |= composer.changed(hovered);
                h1 |= composer.changed(focused);
                h1 |= composer.changed(dragged);
                h1 |= composer.changed(selected);
                Object bv = composer.rememberedValue();
                if (h1 || bv == ConstantsHolder.pool) {
                    ToggleAction action = new ToggleAction(
                            checked, pressed, hovered, focused,
                            dragged, selected, onChange, onSwitch,
                            interactionSource, colors, shape, thumbContent,
                            valueState, sizeState, paddingState);
                    composer.updateRememberedValue(action);
                    bv = action;
                }
                PermissionCompat.show((Function0) bv, null, v, null, null, null, ComposableLambdas.toggleContent, composer, 805306368, 506);
            } else {
                // Each branch starts its own replace group with its own key, so the single
                // endGroup below closes whichever one was opened. Dropping either start call would
                // unbalance that path.
                composer.startReplaceGroup(-1656895185);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
