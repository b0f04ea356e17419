/*
 * Runs the resumption of a suspended computation as a task. run takes the stored state from the
 * subclass, picks cancellation, failure or success, and resumes the delegate's continuation with
 * that result. The continuation's thread context is switched in before resuming and restored
 * afterwards. Any throwable that escapes is reported as a fatal exception against the delegate's
 * context. Subclasses supply takeState and getDelegate, and may override onCancellation and the
 * two result extractors.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask2 extends BlockingTask {
    /**
     * Read by run: the values 1 and 2 make it look up a cancellation callback before resuming with
     * a success.
     */
    public int resumeMode;

    public ResumableTask2(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cause) {
    }

    public abstract Object takeState();

    /**
     * Only a Failure state yields an exception; any other state, null included, gives null, and
     * run then treats it as a success.
     */
    public Throwable exceptionalResult(Object state) {
        Failure failure = (Failure)(state instanceof Failure ? state : null);
        return failure != null ? failure.exception : null;
    }

    public Object successfulResult(Object state) {
        return state;
    }

    public abstract Emitter getDelegate();

    public final void handleFatalException(Throwable exception) {
        FatalCoroutineException fatal = new FatalCoroutineException(
                "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception
        );
        ColorFactory.handleCoroutineException(getDelegate().getContent(), fatal);
    }

    @Override
    public final void run() {
        try {
            Emitter emitter = this.getDelegate();
            // The cast expects getDelegate to return a DispatchedContinuation; any other type
            // throws ClassCastException, which the outer catch reports as fatal.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation)emitter;
            ResumableContinuation continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            Combinable context = continuation.getContent();

            Object oldValue = ListEncoder.updateThreadContext(context, countOrElement);
            Symbol undefined = ListEncoder.UNDEFINED;

            // The undispatched completion is only tracked when the thread context was actually updated
            ThreadState threadState;
            if (oldValue != undefined) {
                threadState = ThreadContexts.updateContext(continuation, context, oldValue);
            } else {
                threadState = null;
            }

            try {
                Combinable currentContext = continuation.getContent();
                Object state = this.takeState();
                Throwable exceptionalResult = this.exceptionalResult(state);
                Cancellation cancellation = null;
                boolean wasCancelled = (resumeMode == 1 || resumeMode == 2);
                // A state that already carries an exception skips the cancellation lookup, so the
                // failure is delivered instead of a cancellation.
                if (exceptionalResult == null && wasCancelled) {
                    cancellation = (Cancellation) currentContext.createCallback(TrafficTracker.KIND_20);
                }

                // A callback that exists but reports itself disposed is ignored, and the state is
                // delivered as usual.
                if (cancellation != null && !cancellation.isDisposed()) {
                    CancellationException cancellationException = cancellation.getCancellationException();
                    this.onCancellation(cancellationException);
                    continuation.resumeWith(ResultChecks.wrapCancellation(cancellationException));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(new ResultFailure(exceptionalResult));
                } else {
                    continuation.resumeWith(this.successfulResult(state));
                }
            } catch (Throwable cause) {
                // Restores the context before rethrowing when no state is tracked or the tracked
                // state is still active; the rethrow then reaches the outer catch and is reported
                // as fatal.
                if (threadState == null || threadState.isActive()) {
                    ListEncoder.restoreThreadContext(context, oldValue);
                }

                throw cause;
            }


            // When a tracked state has gone inactive, the restore is skipped, matching the rule in
            // the catch above.
            if (threadState != null && !threadState.isActive()) {
                return;
            }


            ListEncoder.restoreThreadContext(context, oldValue);
        } catch (Throwable e) {
            this.handleFatalException(e);
        }
    }
}
