/*
 * Captures the full argument list of a scaffold composable so the call can be replayed as a
 * two-argument function. invoke casts the first argument to a Composer and ignores the int value
 * of the second. By kind, it calls either ScaffoldHelpers.scaffold or ResultChecks.scaffoldSimple,
 * passing every stored value in the same order.
 */
package unnamed;

public final class ScaffoldLambda implements Function2 {
    public final Function0 $action;
    public final Function2 $bottomBar;
    public final Function2 $content;
    public final ModifierScope $modifier;
    // selects which composable this lambda calls
    public final int kind;
    public final int $changed;
    public final int $changed1;
    public final long $resizeThreshold;
    public final Function2 $scrollConnection;
    public final SizeResolver $sizeResolver;
    public final ScaffoldInsets $insets;
    public final long $targetStrategy;
    public final long $throttleTime;
    public final long $timeUnit;
    public final Function2 $topBar;

    /**
     * Parameter order differs from field order. The four longs become throttleTime,
     * resizeThreshold, timeUnit and targetStrategy, in that order. The two ints before the last
     * are the changed words, and the last int selects kind.
     */
    public ScaffoldLambda(Function0 function0, Function2 function2, ModifierScope modifierScope, Function2 function22, Function2 function23, Function2 function24, SizeResolver sizeResolver, long j, long j2, long j3, long j4, ScaffoldInsets scaffoldInsets, int i, int i2, int i3) {
        this.kind = i3;
        this.$action = function0;
        this.$bottomBar = function2;
        this.$modifier = modifierScope;
        this.$topBar = function22;
        this.$content = function23;
        this.$scrollConnection = function24;
        this.$sizeResolver = sizeResolver;
        this.$throttleTime = j;
        this.$resizeThreshold = j2;
        this.$timeUnit = j3;
        this.$targetStrategy = j4;
        this.$insets = scaffoldInsets;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.$changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The first changed word gets bit 1 set before updateChangedFlags. The second word
                // also goes through updateChangedFlags.
                ScaffoldHelpers.scaffold(this.$action, this.$bottomBar, this.$modifier, this.$topBar, this.$content, this.$scrollConnection, this.$sizeResolver, this.$throttleTime, this.$resizeThreshold, this.$timeUnit, this.$targetStrategy, this.$insets, composer, AudioSettings.updateChangedFlags(i2 | 1), AudioSettings.updateChangedFlags(this.$changed1));
                break;
            // Any kind other than 0 takes this branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike case 0, the second changed word is passed exactly as stored, without
                // updateChangedFlags.
                ResultChecks.scaffoldSimple(this.$action, this.$bottomBar, this.$modifier, this.$topBar, this.$content, this.$scrollConnection, this.$sizeResolver, this.$throttleTime, this.$resizeThreshold, this.$timeUnit, this.$targetStrategy, this.$insets, composer2, AudioSettings.updateChangedFlags(i2 | 1), this.$changed1);
                break;
        }
        return unit;
    }
}
