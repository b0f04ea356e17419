/*
 * Wraps a continuation so that resuming it goes through a dispatcher. resumeWith does one of three
 * things: it hands itself to the dispatcher, queues itself on the thread's event loop, or resumes
 * the wrapped continuation inline. In the first two cases the result is parked in state and read
 * back once through takeState, which resets it to the undefined marker. The wrapped continuation's
 * thread-context elements are captured at construction and installed only around an inline resume.
 */
package unnamed;

public final class DispatchedContinuation extends ResumableTask2 implements Continuation, Emitter {
    public static final long reusableOffset;
    public final ContinuationImpl continuation;
    public final CoroutineDispatcher2 dispatcher;
    // Accessed through its field offset, so the name must stay as it is.
    private volatile Object _reusableCancellableContinuation$volatile;
    public final Object countOrElement;
    public Object state;

    static {
        try {
            // The offset lets atomic operations reach the volatile field by address. Any failure
            // is rethrown unchanged, without wrapping, and aborts class initialization.
            reusableOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public DispatchedContinuation(CoroutineDispatcher2 dispatcher, ContinuationImpl continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = ResultChecks.UNDEFINED;
        // Captured once, so every inline resume installs the same elements for the wrapped
        // continuation's context.
        this.countOrElement = ListEncoder.threadContextElements(continuation.getContext());
    }

    @Override
    public final Emitter getDelegate() {
        return this;
    }

    @Override
    public final Continuation getDelegate2() {
        return this.continuation;
    }

    @Override
    public final Combinable getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        Object failure;
        // A failed result is stored as a Failure wrapping its exception, and a success value is
        // stored as is. Only the parked state uses this form; the inline path resumes with the
        // original obj.
        Throwable exceptionOrNull = ResultKt.exceptionOrNull(obj);
        if (exceptionOrNull == null) {
            failure = obj;
        } else {
            failure = new Failure(exceptionOrNull, false);
        }
        ContinuationImpl continuationImpl = this.continuation;
        Combinable context = continuationImpl.getContext();
        CoroutineDispatcher2 dispatcher = this.dispatcher;
        // When the dispatcher asks for dispatch, the result is parked and this object itself is
        // the task handed to the dispatcher.
        if (dispatcher.isDispatchNeeded(context)) {
            this.state = failure;
            this.resumeMode = 0;
            dispatcher.dispatch(continuationImpl.getContext(), this);
            return;
        }
        EventLoop currentEventLoop = ThreadLocalEventLoopKt.currentEventLoop();
        // A use count of 2^32 or more sends the task to the event loop's unconfined queue instead
        // of nesting another inline resume.
        if (currentEventLoop.useCount >= 4294967296L) {
            this.state = failure;
            this.resumeMode = 0;
            currentEventLoop.dispatchUnconfined(this);
            return;
        }
        // The count is raised before the inline resume and lowered on every exit, including when
        // handleFatalException itself throws.
        currentEventLoop.incrementUseCount(true);
        try {
            Combinable threadContext = continuationImpl.getContext();
            Object updateThreadContext = ListEncoder.updateThreadContext(threadContext, this.countOrElement);
            try {
                continuationImpl.resumeWith(obj);
            } finally {
                // Restored in finally so the caller's thread context is back even if the resume
                // throws.
                ListEncoder.restoreThreadContext(threadContext, updateThreadContext);
            }
            // Drains unconfined tasks queued during the resume, such as nested resumes that took
            // the queueing branch above.
            while (currentEventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable throwable) {
            try {
                handleFatalException(throwable);
            } catch (Throwable fatal) {
                currentEventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        currentEventLoop.decrementUseCount(true);
    }

    @Override
    public final Object takeState() {
        // Reading resets the field to UNDEFINED, so one parked result is handed out only once.
        Object obj = this.state;
        this.state = ResultChecks.UNDEFINED;
        return obj;
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + AppContextHolder.describe(this.continuation) + "]";
    }

    /**
     * The generic cast lets a checked throwable escape without being declared or wrapped; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
