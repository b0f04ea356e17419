/*
 * Captures the arguments of one AppContextHolder.show call and replays them against a Composer, as
 * a two-argument function object. The generic invoke unboxes a Composer and an int, delegates and
 * returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ParamBinder implements Function2 {
    public final String ref;
    public final ModifierScope filterSupply;
    public final TextAppearance flags;
    public final int value;
    public final boolean publisher;
    public final int embedded;
    public final int externalRefs;
    public final int changed;
    public final int defaults;

    public ParamBinder(String ref, ModifierScope filterSupply, TextAppearance flags, int value, boolean publisher, int embedded, int externalRefs, int changed, int defaults) {
        this.ref = ref;
        this.filterSupply = filterSupply;
        this.flags = flags;
        this.value = value;
        this.publisher = publisher;
        this.embedded = embedded;
        this.externalRefs = externalRefs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return UnitResult.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // The incoming $changed is ignored. The stored changed mask has its lowest bit forced on
        // by changed | 1 before ChangedFlags.update, and defaults is passed through raw.
        AppContextHolder.show(this.ref, this.filterSupply, this.flags, this.value, this.publisher, this.embedded, this.externalRefs, composer, ChangedFlags.update(this.changed | 1), this.defaults);
    }
}
