/*
 * Lists two redraw modes, WHEN_DIRTY and CONTINUOUS, in that ordinal order.
 */
package unnamed;

public enum RedrawMode {
    WHEN_DIRTY,
    CONTINUOUS;

    RedrawMode() {
    }
}
