/*
 * Ordered lifecycle states; isAtLeast compares declaration order, so RESUMED is at least STARTED.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    private static final d20 entries = new e20(values());

    public final boolean isAtLeast(LifecycleState lifecycleState) {
        // A null argument throws NullPointerException here.
        lifecycleState.getClass();
        return compareTo(lifecycleState) >= 0;
    }
}
