/*
 * Maps each OverflowPolicy ordinal to a switch case number: SUSPEND is 1, DROP_LATEST 2 and
 * DROP_OLDEST 3. Other slots stay 0, and a NoSuchFieldError for a missing constant is ignored so
 * the rest still fill.
 */
package unnamed;

public abstract class OverflowSwitchMap {
    public static final int[] $SwitchMap$unnamed$xh;

    static {
        int[] map = new int[OverflowPolicy.values().length];
        try {
            map[OverflowPolicy.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OverflowPolicy.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OverflowPolicy.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$xh = map;
    }
}
