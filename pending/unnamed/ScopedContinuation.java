/*
 * Coroutine that hands its outcome to a delegate continuation. On completion it resumes the
 * intercepted delegate through a cancellable resume; on resume it calls the delegate directly. For
 * stack traces it reports the delegate as its caller frame when the delegate is a frame.
 */
package unnamed;

public class ScopedContinuation extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation delegate;

    public ScopedContinuation(Continuation delegate, CoroutineContext context) {
        super(context, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public void afterCompletion(Object result) {
        CoroutineUtils.resumeCancellable(ContinuationUtils.intercepted(this.delegate), FocusNodeUtils.unwrap(result));
    }

    @Override
    public void afterResume(Object result) {
        this.delegate.resumeWith(FocusNodeUtils.unwrap(result));
    }
}
