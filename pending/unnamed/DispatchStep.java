/*
 * A two-argument callback that keeps its drawing inputs from construction and, when invoked,
 * passes them to the owner's draw call together with the composer taken from its first argument.
 */
package unnamed;

public final class DispatchStep implements Function2 {
    public final SliderDrawer owner;
    public final InteractionEmitter state;
    public final ModifierScope source;
    public final DrawColors target;
    public final boolean flag;
    public final long timestamp;

    /**
     * The flags parameter is accepted but not stored.
     */
    public DispatchStep(SliderDrawer sliderDrawer, InteractionEmitter interactionSource, ModifierScope modifierScope, DrawColors colors, boolean z, long j, int flags) {
        this.owner = sliderDrawer;
        this.state = interactionSource;
        this.source = modifierScope;
        this.target = colors;
        this.flag = z;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The encoded constant becomes draw's last argument. The second invoke argument is
        // ignored.
        int encode = AudioSettings.encode(196609);
        this.owner.draw(this.state, this.source, this.target, this.flag, this.timestamp, composer, encode);
        return Unit.INSTANCE;
    }
}
