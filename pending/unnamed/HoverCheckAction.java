/*
 * Zero-argument action bound to a view, with its behavior picked by the variant fixed at
 * construction. Variant 0 looks at the view's stored motion event. Only for hover move or hover
 * enter does it record the current uptime in y0 and post the view's D0 runnable to it. Any other
 * variant returns c5.e(view).
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class HoverCheckAction extends FunctionLambdaBase implements w70 {
    public final int variant;
    public final c5 view;

    public HoverCheckAction(c5 view, int i) {
        super(0);
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                MotionEvent motionEvent = this.view.x0;
                if (motionEvent != null) {
                    int action = motionEvent.getActionMasked();
                    // 7 = ACTION_HOVER_MOVE, 9 = ACTION_HOVER_ENTER
                    if (action == 7 || action == 9) {
                        this.view.y0 = SystemClock.uptimeMillis();
                        c5 composeView = this.view;
                        composeView.post(composeView.D0);
                    }
                }
                // Variant 0 returns tf2.a whether or not the event matched.
                return tf2.a;
            default:
                return c5.e(this.view);
        }
    }
}
