/*
 * Two-argument Compose callback: given a Composer and an Integer, it passes its stored modifier
 * and content lambda to one of two render functions picked by the mode fixed at construction, then
 * returns Unit.
 */
package unnamed;

public final class ConditionalDispatcher implements Function2 {
    public final ComposableLambda content;
    public final ModifierScope modifier;
    public final int mode;

    public ConditionalDispatcher(ModifierScope modifierScope, ComposableLambda composableLambda, int i, int i2) {
        this.mode = i2;
        this.modifier = modifierScope;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ComposableLambda content = this.content;
        ModifierScope modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Mode 0 goes to ScreenContent.render; every other value, negatives included, goes to
        // StreamUtils.render, both with the same flags derived from 49.
        switch (mode) {
            case 0:
                ScreenContent.render(modifier, content, composer, AudioSettings.updateChangedFlags(49));
                break;
            default:
                StreamUtils.render(modifier, content, composer, AudioSettings.updateChangedFlags(49));
                break;
        }
        return unit;
    }
}
