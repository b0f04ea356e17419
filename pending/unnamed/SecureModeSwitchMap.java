/*
 * Table from SecureMode ordinal to switch case numbers 1 to 3. Each entry is guarded, so a missing
 * constant leaves its slot at 0.
 */
package unnamed;

public abstract class SecureModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$bv1;

    static {
        int[] ordinals = new int[SecureMode.values().length];
        try {
            ordinals[SecureMode.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SecureMode.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SecureMode.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$bv1 = ordinals;
    }
}
