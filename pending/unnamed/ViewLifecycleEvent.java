/*
 * Two events, appear and disappear, with their entries kept as an EnumEntries list.
 */
package unnamed;

public enum ViewLifecycleEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
