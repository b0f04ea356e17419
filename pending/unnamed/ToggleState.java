/*
 * Holds an enabled flag, an atomically replaceable pending value starting as null, and a yg1
 * starting at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference pendingValue;
    public final yg1 alpha;

    public ToggleState(boolean z) {
        this.enabled = z;
        this.pendingValue = new AtomicReference(null);
        this.alpha = new yg1(0.0f);
    }
}
