/*
 * Builds, once at class load, a table from each CoroutineStart ordinal to a case number from 1 to
 * 4, so a switch over the enum can branch on small fixed numbers.
 */
package unnamed;

/**
 * Switch indices for the {@link CoroutineStart} constants.
 */
public abstract class CoroutineStartMappings {
    public static final int[] $SwitchMap$unnamed$CoroutineStart;

    static {
        // The array is sized from the runtime enum, and any slot left unset stays 0. Each
        // assignment has its own try, so a NoSuchFieldError on one constant leaves only that slot
        // at 0 and the rest still fill.
        int[] mapping = new int[CoroutineStart.values().length];
        try {
            mapping[CoroutineStart.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStart.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStart.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CoroutineStart = mapping;
    }
}
