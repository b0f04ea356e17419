/*
 * Three callback phases in declaration order, BEFORE, ON and AFTER, also held as a read-only
 * entries list built from values().
 */
package unnamed;

public enum CallbackPhase {
    BEFORE,
    ON,
    AFTER;

    private static final EnumEntries entries = new EnumEntriesList(values());

    CallbackPhase() {
    }
}
