package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Posted to the main thread after a background request succeeded: runs the caller's success
 * callback. kind names the call site; kind 10 (group check in CallbackRunner) reports to a
 * (ok, message) callback, the others to a no-argument callback.
 */
public final class ActionDispatch implements Runnable {
    public final int kind;
    public final Object target;

    public ActionDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 10) {
            ((Function2) this.target).invoke(Boolean.TRUE, "");
            return;
        }
        ((Function0) this.target).invoke();
    }
}
