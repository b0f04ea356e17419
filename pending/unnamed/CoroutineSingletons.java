/*
 * Three coroutine control markers, with their entries list built once from values().
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
