/*
 * A Runnable bound to an owner that does one of two jobs, chosen by mode. Mode 0 drains the
 * owner's k queue, and any other mode handles the stored hover-exit motion event.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerTask implements Runnable {
    public final int mode;
    public final c5 owner;

    public OwnerTask(c5 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.mode;
        c5 owner = this.owner;
        switch (i) {
            case 0:
                bd queue = owner.k;
                // The section is ended in finally, so a task that throws still closes it.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Items come off the end until the queue is empty, so tasks added during the
                    // drain also run.
                    while (!queue.isEmpty()) {
                        ((w70) queue.removeLast()).a();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                owner.F0 = false;
                MotionEvent motionEvent = owner.x0;
                motionEvent.getClass();
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT, and any other stored action is
                // reported through uh.r instead of being handled.
                if (motionEvent.getActionMasked() == 10) {
                    owner.I(motionEvent);
                    return;
                }
                uh.r("The ACTION_HOVER_EXIT event was not cleared.");
                return;
        }
    }
}
