/*
 * Cancellation exception with a fixed aborted-flow message that carries a continuation object.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {
    public final transient Object continuation;

    @Override
    public final Throwable fillInStackTrace() {
        // The stack trace is left empty, so throwing this never walks the stack.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortedException(Continuation2 continuation) {
        super("Flow was aborted, no more elements needed");
        this.continuation = continuation;
    }
}
