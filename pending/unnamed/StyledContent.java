/*
 * Deferred composable call that stores content, alpha, duration and two flag words and, on invoke,
 * renders them through CameraFactory.render with the given composer. The second argument must be a
 * non-null Integer. flags is passed with bit 0 set through AudioSettings.updateChangedFlags, while
 * changed is forwarded as stored.
 */
package unnamed;

public final class StyledContent implements Function2 {
    public final ModifierScope content;
    public final float alpha;
    public final long duration;
    public final int flags;
    public final int changed;

    public StyledContent(ModifierScope content, float alpha, long duration, int flags, int changed) {
        this.content = content;
        this.alpha = alpha;
        this.duration = duration;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = AudioSettings.updateChangedFlags(this.flags | 1);
        CameraFactory.render(this.content, this.alpha, this.duration, composer, changedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
