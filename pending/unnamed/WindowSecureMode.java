/*
 * Enumerates three secure modes: Inherit, SecureOn and SecureOff.
 */
package unnamed;

public enum WindowSecureMode {
    Inherit,
    SecureOn,
    SecureOff;

    private static final d20 $ENTRIES = new e20(values());
}
