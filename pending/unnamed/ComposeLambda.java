/*
 * Captures the values one composable block needs and, when invoked with a composer and a changed
 * bitmask, either renders them or skips the group. On render it copies every field except the
 * wrapper into a ComposeContent, wraps that through ResultChecks.wrapLambda with the composer, and
 * passes the result to the wrapper's render method.
 */
package unnamed;

public final class ComposeLambda implements Callback2 {
    public final int firstIndex;

    public final Owner owner;

    public final Source source;
    public final Selection selection;
    public final Modifier4 modifier;
    public final Modifier4 innerModifier;
    public final boolean enabled;
    public final Callback1 onChange;
    public final Launcher launcher;
    public final Density2 density;
    public final ComposableBlock wrapper;

    public final Scope scope;
    public final Holder state;
    public final int secondIndex;
    public final Config config;
    public final Modifier4 decorationModifier;
    public final Options options;
    public final Modifier4 range;

    public ComposeLambda(ComposableBlock wrapper, Scope scope, Holder state, int firstIndex, int secondIndex, Source source, Selection selection, Config config, Modifier4 modifier, Modifier4 innerModifier, Modifier4 decorationModifier, Modifier4 range, Owner owner, Options options, boolean enabled, Callback1 onChange, Launcher launcher, Density2 density) {
        super();
        this.wrapper = wrapper;
        this.scope = scope;
        this.state = state;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.source = source;
        this.selection = selection;
        this.config = config;
        this.modifier = modifier;
        this.innerModifier = innerModifier;
        this.decorationModifier = decorationModifier;
        this.range = range;
        this.owner = owner;
        this.options = options;
        this.enabled = enabled;
        this.onChange = onChange;
        this.launcher = launcher;
        this.density = density;
    }

    /**
     * The casts throw ClassCastException unless op1 is a ComposeContext and op2 an Integer.
     */
    @Override public final Object invoke(Object op1, Object op2) {
        ComposeContext composer = (ComposeContext)op1;
        int changed = (Integer)op2;
        // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2: changed
        // = 6 gives 6 & 3 = 2, so false, while changed = 7 gives 3, so true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableBlock content = ResultChecks.wrapLambda(-44346382, new ComposeContent(this.scope, this.state, this.firstIndex, this.secondIndex, this.source, this.selection, this.config, this.modifier, this.innerModifier, this.decorationModifier, this.range, this.owner, this.options, this.enabled, this.onChange, this.launcher, this.density), composer);
            Integer flags = 6;
            this.wrapper.render(content, composer, flags);
        } else {
            // On the skip path no content is built and the wrapper is not called, though
            // UnitResult.INSTANCE is still returned.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
