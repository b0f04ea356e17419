/*
 * A posted task that, unless cancelled beforehand, animates the host's zoom toward the viewport
 * centre and then empties the host's pending-zoom slot.
 */
package unnamed;

import android.graphics.PointF;

public final class DeferredCenterZoom implements Runnable {
    public final GestureHost host;
    /**
     * Once set, run returns at once and leaves the host's pending slot untouched.
     */
    public boolean cancelled;

    public DeferredCenterZoom(GestureHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (cancelled) {
            return;
        }
        GestureHost h = this.host;
        // zoom towards the middle of the viewport
        PointF center = new PointF(((ViewportState) h.state).metrics.width() / 2.0f, ((ViewportState) h.state).metrics.height() / 2.0f);
        ((ZoomAnimator) h.animationHost).moveTo(false, center, true);
        h.pendingZoom = null;
    }
}
