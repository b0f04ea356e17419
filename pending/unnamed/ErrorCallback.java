package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread after a background request failed: hands the error text to the
 * caller's error handler (the exception's message, or its description when it has none). kind
 * names the call site.
 */
public final class ErrorCallback implements Runnable {
    public final Object handler;
    public final Exception error;
    public final int kind;

    public ErrorCallback(Object handler, Exception error, int kind) {
        this.handler = handler;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String message = this.error.getMessage();
        ((Function1) this.handler).invoke(message != null ? message : this.error.toString());
    }
}
