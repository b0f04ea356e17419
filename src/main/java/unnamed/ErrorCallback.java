package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error delivery of background requests.
 * (handler, exception, kind): posted to the main thread, hands the error text to the caller's
 * handler (the exception's message, or its description when it has none).
 * (kind 5, busy, result, error): AccentColorAction 0, the Суперзвонок could not be sent — the busy
 * flag goes off and the error text is shown.
 */
public final class ErrorCallback implements Runnable, Function1 {
    public final Object handler;
    public final Exception error;
    public final int kind;
    public final MutableState busy;
    public final MutableState errorText;

    public ErrorCallback(Object handler, Exception error, int kind) {
        this.handler = handler;
        this.error = error;
        this.kind = kind;
        this.busy = null;
        this.errorText = null;
    }

    public ErrorCallback(int kind, MutableState busy, MutableState result, MutableState errorText) {
        this.handler = result;
        this.error = null;
        this.kind = kind;
        this.busy = busy;
        this.errorText = errorText;
    }

    @Override
    public final void run() {
        String message = this.error.getMessage();
        ((Function1) this.handler).invoke(message != null ? message : this.error.toString());
    }

    @Override
    public final Object invoke(Object message) {
        this.busy.setValue(Boolean.FALSE);
        this.errorText.setValue(String.valueOf(message));
        return Unit.INSTANCE;
    }
}
