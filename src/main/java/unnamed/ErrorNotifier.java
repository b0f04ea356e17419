package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread after a background request failed: hands the error text to the
 * caller's error callback (the exception's message, or its description when it has none). kind
 * names the call site.
 */
public final class ErrorNotifier implements Runnable {
    public final Function1 callback;
    public final Exception error;
    public final int kind;

    public ErrorNotifier(Function1 callback, Exception error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String message = this.error.getMessage();
        this.callback.invoke(message != null ? message : this.error.toString());
    }
}
