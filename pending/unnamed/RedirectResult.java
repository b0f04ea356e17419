/*
 * Four redirect outcomes, with ENTRIES built once from values() at class load.
 */
package unnamed;

public enum RedirectResult {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled;

    private static final d20 ENTRIES;

    static {
        RedirectResult[] values = values();
        ENTRIES = new e20(values);
    }
}
