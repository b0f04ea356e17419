/*
 * Maps kk0 ordinals to switch case numbers, Ltr to 1 and Rtl to 2; a NoSuchFieldError leaves that
 * entry 0.
 */
package unnamed;

public abstract class LayoutDirectionMap {
    public static final int[] $SwitchMap$unnamed$kk0;

    static {
        int[] map = new int[kk0.values().length];
        try {
            map[kk0.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[kk0.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$kk0 = map;
    }
}
