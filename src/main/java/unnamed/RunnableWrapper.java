package unnamed;

import kotlin.jvm.functions.Function0;

/** Posted to the main thread: runs a no-argument callback (kind names the call site). */
public final class RunnableWrapper implements Runnable {
    public final Function0 callback;
    public final int kind;

    public RunnableWrapper(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
