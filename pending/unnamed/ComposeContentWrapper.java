/*
 * Holds fifteen rendering values plus two flag ints, and when invoked with a Composer forwards all
 * of them to CameraFactory.render, returning Unit. Before the call, flags gets its lowest bit set.
 * That result and changedBits each pass through AudioSettings.updateChangedFlags, and the outputs
 * fill the last two arguments.
 */
package unnamed;

public final class ComposeContentWrapper implements Function2 {

    public final ScreenParams screenParams;

    public final Function1 interactionSource;

    public final ModifierScope colorsProvider;

    public final ShapeProvider shapeProvider;

    public final TextStyleSpec textStyle;

    public final Function1 contentColor;

    public final InteractionSource paddingValues;

    public final TextForegroundColor scrollState;

    public final boolean enabled;

    public final int maxLines;

    public final int minLines;

    public final PainterSpec painter;

    public final ClickAction onClick;

    public final boolean visible;

    public final ComposableLambda content;

    public final int flags;

    public final int changedBits;

    public ComposeContentWrapper(ScreenParams screenParams, Function1 interactionSource, ModifierScope colorsProvider, ShapeProvider shapeProvider, TextStyleSpec textStyle, Function1 contentColor, InteractionSource paddingValues, TextForegroundColor scrollState, boolean enabled, int maxLines, int minLines, PainterSpec painter, ClickAction onClick, boolean visible, ComposableLambda content, int flags, int changedBits) {
        this.screenParams = screenParams;
        this.interactionSource = interactionSource;
        this.colorsProvider = colorsProvider;
        this.shapeProvider = shapeProvider;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.paddingValues = paddingValues;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.painter = painter;
        this.onClick = onClick;
        this.visible = visible;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes in as the first argument. The second is only null-checked by the
        // getClass call below, and its int value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: a stored flags of 4 becomes 5 here. Only the local copy gets the bit, so the
        // field keeps its value for the next invocation.
        int i = flags | 1;
        int i2 = this.changedBits;
        int changed = AudioSettings.updateChangedFlags(i);
        i2 = AudioSettings.updateChangedFlags(i2);
        // The argument order must match render's parameter order exactly. Two Function1 fields,
        // two booleans and several ints share types, so a swapped pair would still compile.
        CameraFactory.render(this.screenParams, this.interactionSource, this.colorsProvider, this.shapeProvider, this.textStyle, this.contentColor, this.paddingValues, this.scrollState, this.enabled, this.maxLines, this.minLines, this.painter, this.onClick, this.visible, this.content, composer, changed, i2);
        return Unit.INSTANCE;
    }
}
