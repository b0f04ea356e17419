/*
 * Runnable that holds a DialogHost and an action code fixed in the constructor. run() switches on
 * that code: action 0 calls onDismiss(null) on the host's field n, and every other code takes the
 * default branch.
 */
package unnamed;

public final class DismissRunnable implements Runnable {
    public final int action;
    public final DialogHost dialogHost;

    public DismissRunnable(DialogHost dialogHost, int i) {
        this.action = i;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void run() {
        // Only the value 0 is matched exactly. Any other int, including negative ones, falls to
        // default.
        switch (this.action) {
            case 0:
                this.dialogHost.n.onDismiss(null);
                break;
            default:
                // Both conditions can never hold at once, so this block never runs
                if (this.dialogHost.h != null && this.dialogHost.h == null) {
                    FocusNodeUtils anchorBoundsCache = new FocusNodeUtils(0);
                    Object state = DialogHost.r;
                    anchorBoundsCache.d = state;
                    anchorBoundsCache.e = state;
                    anchorBoundsCache.f = state;
                    anchorBoundsCache.g = null;
                    this.dialogHost.h = anchorBoundsCache;
                }
                break;
        }
    }
}
